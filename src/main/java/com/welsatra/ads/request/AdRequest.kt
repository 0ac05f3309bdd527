package com.welsatra.ads.request

/**
 * 描述：广告请求对象
 */
class AdRequest(
    /**
     * 广告类型
     */
    val adType: Int,
    /**
     * 必要，广告平台的广告位ID
     */
    val adPlacementId: String,
    /**
     * 【非必要】额外信息
     */
    val extra: String? = "",
    /**
     * 【非必要】价格信息
     */
    val price: Double? = 0.toDouble()
)
