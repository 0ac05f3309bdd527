/*
 * A placement tagged with the display style and request width that native ads use.
 */
package com.welsatra.ads.placement

class NativeEntrance(
    /**
     * 广告位ID
     */
    placementId: String,
    /**
     * 样式字符串，用于表明请求那种样式广告
     */
    val style: String,
    /**
     * 请求广告时使用的宽度
     */
    val width: Int
) : Placement(placementId)
