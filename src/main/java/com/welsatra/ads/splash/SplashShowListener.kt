/*
 * Receives display events of a shown splash ad, including show failures.
 */
package com.welsatra.ads.splash

/**
 * 闪屏广告的展示监听，只用来监听广告的展示状态
 *
 */
interface SplashShowListener {
    fun onAdShow()

    fun onClick()

    fun onDismiss()

    fun onFail(code: Int, desc: String?)
}
