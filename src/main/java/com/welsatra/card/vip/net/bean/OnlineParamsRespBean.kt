package com.welsatra.card.vip.net.bean

/**
 * 在线参数返回。userToken 是加密的参数表（JSON），config 是明文配置。
 */
class OnlineParamsRespBean(
    val userToken: String?,
    val config: Map<String, Any?>?
)
