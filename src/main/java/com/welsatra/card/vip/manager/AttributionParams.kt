/*
 * Holds the attribution fields reported for an install and converts them to and from a string map
 * keyed by names such as app_ch and install_time. The map constructor and toMap use the same nine
 * keys, so values survive a round trip. Keys missing from the input become null fields, and extra
 * keys are dropped.
 */
package com.welsatra.card.vip.manager

/**
 * 上报参数，用于归因
 */
class AttributionParams(
        private var appChannel: String?,
        private var appChannelPriority: String? = null,
        private var appFrom: String? = null,
        private var installTime: String? = null,
        private var channel: String? = null,
        private var adid: String? = null,
        private var cid: String? = null,
        private var instanceId: String? = null,
        private var promoType: String? = null
) {

    constructor(map: Map<String, String>) : this(
            map.get("app_ch"),
            map.get("app_ch_priority"),
            map.get("app_from"),
            map.get("install_time"),
            map.get("channel"),
            map.get("adid"),
            map.get("cid"),
            map.get("instance_id"),
            map.get("promo_type")
    )

    /**
     * Only appFrom can be changed after construction; DeepLinkManager uses it to stamp the install
     * source on parsed params.
     */
    fun setAppFrom(appFrom: String?) {
        this.appFrom = appFrom
    }

    fun toMap(): Map<String, String?> {
        return mapOf(
                "app_ch" to appChannel,
                "app_ch_priority" to appChannelPriority,
                "app_from" to appFrom,
                "install_time" to installTime,
                "channel" to channel,
                "adid" to adid,
                "cid" to cid,
                "instance_id" to instanceId,
                "promo_type" to promoType
        )
    }
}
