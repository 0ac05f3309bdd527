/*
 * Data-class request body holding one key, so equality and hashing follow that key alone.
 */
package com.welsatra.card.vip.net.bean

data class AchievementUpdateReq(
    val key: String
)
