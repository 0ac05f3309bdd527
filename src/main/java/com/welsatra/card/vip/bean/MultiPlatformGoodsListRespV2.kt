/*
 * Wraps a nullable list of typed goods entries and a nullable context string.
 */
package com.welsatra.card.vip.bean

class MultiPlatformGoodsListRespV2(
    val list: List<TypeBean>?,
    val context: String?
)
