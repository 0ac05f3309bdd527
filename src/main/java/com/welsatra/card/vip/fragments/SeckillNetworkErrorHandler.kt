package com.welsatra.card.vip.fragments

/**
 * On any network error, shows a retry toast, then hides the loading dialog.
 */
internal class SeckillNetworkErrorHandler(private val fragment: SeckillGoodsDetailFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.showToast("网络异常，请重试")
        fragment.dismissLoadingDialog()
    }
}
