/*
 * Failure callback for the goods detail request that hides the loading dialog and shows the error
 * message.
 */
package com.welsatra.card.vip.activity

internal class GoodsDetailErrorHandler(private val activity: MultiPlatformGoodsDetailActivity)
    : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        activity.dismissLoadingDialog()
        activity.showErrorView(error.message ?: "")
    }
}
