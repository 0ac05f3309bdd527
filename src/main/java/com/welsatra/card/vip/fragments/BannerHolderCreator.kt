package com.welsatra.card.vip.fragments

import com.zhouwei.mzbanner.holder.MZHolderCreator

/**
 * Banner ViewHolder 创建者.
 */
object BannerHolderCreator : MZHolderCreator<IGoodsDetailsFragment.BannerHolder> {

    /**
     * Every banner page gets a new BannerHolder built with false.
     */
    override fun createViewHolder(): IGoodsDetailsFragment.BannerHolder {
        return IGoodsDetailsFragment.BannerHolder(false)
    }
}
