/*
 * Requests seckill data, then either stores the returned number and starts polling with it, or
 * disables the bottom bar with a negative tip.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.R

/**
 * 秒杀-加载
 */
private suspend fun SeckillGoodsDetailFragment.loadSeckillDetail() {
    refreshStatusBridge()
    val response = requestSpike()
    // The loading dialog is hidden before the result is checked.
    dismissLoadingDialog()
    if (response.hasData) {
        // Payload is taken as non-null whenever hasData is true; the !! throws otherwise.
        val seckillNo = response.payload!!.secKillNo
        if (seckillNo != null) {
            shareUrl = seckillNo
            pollSeckillResult(shareUrl!!)
        } else {
            tvBottomLeft.setText(R.string.mia_half_price_buy_negative_tips)
            rlBottom.setClickable(false)
        }
    } else {
        tvBottomLeft.setText(R.string.mia_half_price_buy_negative_tips)
        rlBottom.setClickable(false)
    }
}
