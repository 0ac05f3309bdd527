/*
 * Extension functions that open a goods item's coupon share URL in the page matching its platform
 * code, through the shared deep-link router; the platform-specific helpers do nothing when the
 * activity is null.
 */
package com.welsatra.card.vip.fragments

import android.app.Activity
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.welsatra.card.vip.manager.DeepLinkRouter

fun IGoodsDetailsFragment.jumpToBuy(activity: Activity, goods: MultiPlatformGoods) {
    // Platform codes 1 and 4 both go to the Tb page; any other code opens nothing.
    when (goods.platform) {
        1, 4 -> jumpToTb(activity, goods)
        2 -> jumpToJd(activity, goods)
        3 -> jumpToPdd(activity, goods)
    }
}

fun IGoodsDetailsFragment.jumpToJd(activity: Activity?, goods: MultiPlatformGoods) {
    activity ?: return
    DeepLinkRouter.getInstance().openJdPage(activity, goods.couponShareUrl, null, false)
}

fun IGoodsDetailsFragment.jumpToPdd(activity: Activity?, goods: MultiPlatformGoods) {
    activity ?: return
    DeepLinkRouter.getInstance().openPddPage(activity, goods.couponShareUrl, null, false)
}

fun IGoodsDetailsFragment.jumpToTb(activity: Activity?, goods: MultiPlatformGoods) {
    activity ?: return
    DeepLinkRouter.getInstance().openTbPage(activity, goods.couponShareUrl, false)
}
