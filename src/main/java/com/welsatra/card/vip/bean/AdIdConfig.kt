/*
 * Groups ad ID lists by ad kind; every list starts null, and splash uses SplashAdId.
 */
package com.welsatra.card.vip.bean

class AdIdConfig {

    var mSplash: List<NormalAdId>? = null

    var reward: List<NormalAdId>? = null

    var interstitial: List<NormalAdId>? = null

    var splash: List<SplashAdId>? = null

    var native: NativeIdConfig? = null

}
