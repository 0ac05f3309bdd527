package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator

/**
 * Banner ViewHolder 创建者.
 */
object BannerHolderCreator : MZHolderCreator<IGoodsDetailsFragment.BannerViewHolder> {

    /**
     * Every banner page gets a new BannerViewHolder built with false.
     */
    override fun createViewHolder(): IGoodsDetailsFragment.BannerViewHolder {
        return IGoodsDetailsFragment.BannerViewHolder(false)
    }
}
