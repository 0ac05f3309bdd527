/*
 * Logs show events on the splash ad, then forwards each callback to the wrapped listener if one is
 * present. Clicks are forwarded without logging.
 */
package com.welsatra.ads.splash

internal class ShowListenerWrapper(
    private val splashAd: SplashAd,
    private val listener: SplashShowListener?
) : SplashShowListener {
    override fun onFail(code: Int, msg: String?) {
        splashAd.logEvent("showFailed")
        listener?.onFail(code, msg)
    }

    override fun onClick() {
        listener?.onClick()
    }

    override fun onAdShow() {
        splashAd.logEvent("onPresent")
        listener?.onAdShow()
    }

    override fun onDismiss() {
        splashAd.logEvent("finish")
        listener?.onDismiss()
    }
}
