package com.welsatra.ads.placement

/**
 * 广告位配置信息
 */
open class Placement(
    /**
     * 广告位ID
     */
    val placementId: String
) {
}
