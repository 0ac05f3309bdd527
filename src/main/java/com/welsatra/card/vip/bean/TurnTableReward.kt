package com.welsatra.card.vip.bean

/**
 *
 * 大转盘奖励item
 */
class TurnTableReward(
    val type: String,
    val icon: String,
    val desc: String,
    val name: String,
    val clientUrl: String
)
