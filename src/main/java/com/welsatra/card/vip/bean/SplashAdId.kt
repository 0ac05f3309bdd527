/*
 * Holds three nullable per-source splash IDs and an integer date that defaults to zero.
 */
package com.welsatra.card.vip.bean

class SplashAdId {

    var ks: String? = null

    var tt: String? = null

    var tencent: String? = null

    var date: Int = 0

}
