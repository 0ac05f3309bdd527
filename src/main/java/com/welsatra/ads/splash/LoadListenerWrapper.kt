/*
 * Logs a loadSuccess or loadFailed event on the splash ad, then forwards each load result to the
 * wrapped listener, if one is present.
 */
package com.welsatra.ads.splash

internal class LoadListenerWrapper(
    private val splashAd: SplashAd,
    private val listener: SplashLoadListener?
) : SplashLoadListener {
    override fun onLoaded(splash: SplashAd) {
        splashAd.logEvent("loadSuccess")
        listener?.onLoaded(splash)
    }

    override fun onFail(code: Int, msg: String?) {
        splashAd.logEvent("loadFailed")
        listener?.onFail(code, msg)
    }
}
