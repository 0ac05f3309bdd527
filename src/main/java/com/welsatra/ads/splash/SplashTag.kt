/*
 * Supplies the fixed log tag that the splash classes log under.
 */
package com.welsatra.ads.splash

object SplashTag {
    fun getTag(): String {
        return TAG
    }
    private val TAG = "TTSplash"
}
