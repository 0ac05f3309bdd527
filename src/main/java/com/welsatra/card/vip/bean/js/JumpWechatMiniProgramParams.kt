/*
 * Holds a target userName and path, optional extData, and a type that defaults to zero.
 */
package com.welsatra.card.vip.bean.js

class JumpWechatMiniProgramParams(
    val userName: String,
    val path: String,
    val extData: String?,
    val type: Int = 0
)
