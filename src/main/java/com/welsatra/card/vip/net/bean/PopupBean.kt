/*
 * Plain holder pairing a popup id with an href, and either may be null.
 */
package com.welsatra.card.vip.net.bean

class PopupBean(
    val popupId: String?,
    val href: String?
)
