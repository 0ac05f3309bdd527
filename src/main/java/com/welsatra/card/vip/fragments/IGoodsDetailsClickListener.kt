package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 商品详情点击监听
 */
internal class IGoodsDetailsClickListener(
    private val holder: IGoodsDetailsFragment.BannerHolder
) : View.OnClickListener {
    /**
     * Hides the play button and cover image before playback is triggered through videoPlayer.s.
     */
    override fun onClick(view: View) {
        holder.playButton.visibility = View.GONE
        holder.imageView.visibility = View.GONE
        holder.videoPlayer.s.performClick()
    }
}
