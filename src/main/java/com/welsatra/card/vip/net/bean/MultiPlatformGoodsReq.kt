/*
 * Request body naming a goods id, with an optional context that defaults to null.
 */
package com.welsatra.card.vip.net.bean

class MultiPlatformGoodsReq(
    val goodsId: String,
    val context: String? = null
)
