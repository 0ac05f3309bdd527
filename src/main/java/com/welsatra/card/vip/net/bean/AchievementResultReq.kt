/*
 * Request body carrying a single keyword string, set once at construction.
 */
package com.welsatra.card.vip.net.bean

class AchievementResultReq(
    val keyword: String
)
