package com.welsatra.card.vip.net.bean

/**
 * Data class holding one nullable, mutable authUrl.
 */
data class TbAuthResp(
    var authUrl: String?
)
