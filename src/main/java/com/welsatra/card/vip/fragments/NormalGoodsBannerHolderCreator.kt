/*
 * Stateless singleton factory: every call returns a new IGoodsDetailsFragment.BannerHolder
 * constructed with false.
 */
package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

/**
 * 商品详情 Banner 的 Holder 创建
 */
internal object NormalGoodsBannerHolderCreator : MZHolderCreator<MZViewHolder<*>> {

    override fun createViewHolder(): MZViewHolder<*> {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
