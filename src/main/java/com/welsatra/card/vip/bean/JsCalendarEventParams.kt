/*
 * Describes a calendar event; the alarm is on by default, previousTime defaults to zero, and
 * repeat interval and count default to one.
 */
package com.welsatra.card.vip.bean

class JsCalendarEventParams(
    val title: String,
    val desc: String?,
    val startTime: Long,
    val endTime: Long,
    val previousTime: Long = 0,
    val hasAlarm: Boolean = true,
    val repeatMode: String?,
    val repeatInterval: Long = 1L,
    val repeatCount: Long = 1L,
)
