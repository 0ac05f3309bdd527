/*
 * Groups nullable ad ID lists by native layout, each starting as null.
 */
package com.welsatra.card.vip.bean

class NativeIdConfig {

    var leftPicRightText: List<NormalAdId>? = null

    var vertical: List<NormalAdId>? = null

    var topPicBottomText: List<NormalAdId>? = null

    var marquee: List<NormalAdId>? = null

}
