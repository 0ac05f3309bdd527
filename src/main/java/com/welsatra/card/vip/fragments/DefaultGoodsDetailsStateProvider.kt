package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.a.a_2
import com.zhouwei.mzbanner.a.b_2

private object DefaultGoodsDetailsStateProvider: a_2<b_2<*>> {

    /**
     * Each call builds a new holder constructed with false.
     */
    override fun a(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
