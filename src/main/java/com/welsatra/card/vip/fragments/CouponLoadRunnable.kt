/*
 * Runnable that, when run, starts a coroutine in the fragment's mainscope through launchSafe,
 * which calls pollSeckillResult with the coupon URL given at construction.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.ext.launchSafe

/**
 * 在 mainScope 中启动 pollSeckillResult 的任务
 */
internal class CouponLoadRunnable(
    private val fragment: SeckillGoodsDetailFragment,
    private val couponUrl: String
) :
    Runnable {

    override fun run() {
        fragment.mainscope.launchSafe {
            fragment.pollSeckillResult(couponUrl)
        }
    }

}
