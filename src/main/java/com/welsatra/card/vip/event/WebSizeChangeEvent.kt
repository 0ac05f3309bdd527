/*
 * Carries a new width and height as a plain value event.
 */
package com.welsatra.card.vip.event

data class WebSizeChangeEvent(val width: Int, val height: Int)
