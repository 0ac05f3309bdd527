/*
 * Hides the holder's play and image views, then programmatically clicks standard's startButton, so
 * one tap swaps the cover for starting.
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 商品详情点击监听
 */
internal class IGoodsDetailsClickListener(
    private val holder: IGoodsDetailsFragment.BannerHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.play.visibility = View.GONE
        holder.mImageView.visibility = View.GONE
        holder.standard.startButton.performClick()
    }
}
