/*
 * Hands the banner view one shared holder creator, and each call builds a new BannerHolder with
 * the flag false.
 */
package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

internal class BannerViewHolderFactory<VH : MZViewHolder<Any>> private constructor() : MZHolderCreator<MZViewHolder<*>> {
    // 获得具体的ViewHolder
    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = BannerViewHolderFactory<MZViewHolder<Any>>()
    }
}
