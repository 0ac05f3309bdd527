package com.welsatra.card.vip.net.bean

/**
 * 某笔订单的佣金信息
 *
 * @property allCommission Double 全部佣金
 * @property userCommission Double 用户抽佣
 * @property subsidy Double 补贴
 */
class Result(
    val allCommission: Double,
    val userCommission: Double,
    val subsidy: Double,
    val platform: String?
)
