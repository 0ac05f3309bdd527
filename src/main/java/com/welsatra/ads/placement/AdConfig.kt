/*
 * Holds the app-wide ad placement lists, one for each ad kind, in a lazily created singleton.
 * setPlacements replaces all five at once, so passing null for a kind clears it.
 */
package com.welsatra.ads.placement

/**
 * 广告位配置信息
 */
class AdConfig private constructor() {

    companion object {
        val instance = AdConfig.Holder.instance
    }

    /**
     * 激励视频广告位ID
     */
    var rewardPlacements: List<Placement>? = null
        private set

    /**
     * 插屏广告位ID
     */
    var interstitialPlacements: List<Placement>? = null
        private set

    /**
     * 横幅广告位ID
     */
    private var bannerPlacements: List<Placement>? = null

    /**
     * 原生广告入口
     */
    var nativeEntrances: MutableList<NativeEntrance>? = null
        private set

    /**
     * 开屏广告位
     */
    var splashPlacements: List<Placement>? = null
        private set

    fun setPlacements(
        interstitialPlacements: List<Placement>?,
        rewardPlacements: List<Placement>?,
        nativeEntrances: MutableList<NativeEntrance>?,
        splashPlacements: List<Placement>?,
        bannerPlacements: List<Placement>?
    ) {
        this.interstitialPlacements = interstitialPlacements
        this.rewardPlacements = rewardPlacements
        // The list is stored by reference, so later changes to the caller's mutable list show up
        // here.
        this.nativeEntrances = nativeEntrances
        this.splashPlacements = splashPlacements
        this.bannerPlacements = bannerPlacements
    }

    private object Holder {
        val instance = AdConfig()
    }

    /**
     * Keeps the placement order. A null input gives null and an empty list gives an empty list.
     */
    fun toPlacementIds(placements: List<Placement>?): List<String>? {
        return placements?.map { it.placementId }
    }
}
