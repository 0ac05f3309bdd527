/*
 * Carries one ad entrance string for an ad status request.
 */
package com.welsatra.card.vip.net.bean

class AdStatusReq(
    val adEntrance: String
)
