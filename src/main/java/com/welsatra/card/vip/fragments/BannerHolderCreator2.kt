package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.a.a_2
import com.zhouwei.mzbanner.a.b_2

/**
 * 商品详情 Banner 的 Holder 创建
 */
internal object BannerHolderCreator2 : a_2<b_2<*>> {

    /**
     * Builds a new holder on every call; the singleton itself keeps no state.
     */
    override fun a(): b_2<*> {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
