/*
 * Wraps one mutable, nullable placement ID string.
 */
package com.welsatra.card.vip.bean

class PlacementId(
    var placementId: String? = null
)
