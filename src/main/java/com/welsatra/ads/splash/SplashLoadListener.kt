/*
 * Receives the result of a splash load: the ready SplashAd or a failure code.
 */
package com.welsatra.ads.splash

/**
 * 闪屏广告的加载监听，只用来监听广告的加载状态
 *
 */
interface SplashLoadListener {

    fun onLoaded(ad: SplashAd)

    fun onFail(code: Int, desc: String?)
}
