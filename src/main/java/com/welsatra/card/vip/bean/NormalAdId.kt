/*
 * Pairs an integer date, zero by default, with an optional placement ID list.
 */
package com.welsatra.card.vip.bean

class NormalAdId(
    val date: Int = 0,
    val placementIds: List<PlacementId>? = null
)
