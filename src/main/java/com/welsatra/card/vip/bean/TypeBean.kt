/*
 * Pairs an integer type with one goods entry of the list response.
 */
package com.welsatra.card.vip.bean

class TypeBean(
    val type: Int,
    val data: MultiPlatformGoods
)
