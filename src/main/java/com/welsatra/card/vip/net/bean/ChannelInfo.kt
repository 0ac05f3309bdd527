/*
 * Data class of four nullable, mutable channel and ad-page strings, compared by value.
 */
package com.welsatra.card.vip.net.bean

data class ChannelInfo(
    var channel: String?,
    var sellingType: String?,
    var businessType: String?,
    var adPageType: String?
)
