/*
 * Supplies the banner with holders created by IGoodsDetailsFragment.BannerHolder, always
 * constructed with false.
 */
package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator
import com.zhouwei.mzbanner.holder.MZViewHolder

private object DefaultGoodsDetailsStateProvider: MZHolderCreator<MZViewHolder<*>> {

    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
