/*
 * Holds a call's data, error, message and codes; success needs HTTP 200 together with a body code
 * of 0.
 */
package com.welsatra.card.vip.coroutine.api

data class Resp<out D>(
    val data: D? = null,
    val t: Throwable? = null,
    val code: Int = 500,
    val msg: String? = null,
    val httpCode: Int = 500
) {

    val payload: D? = data

    val isSuccess: Boolean
        get() = httpCode == 200 && code == 0

    val hasData: Boolean
        get() = isSuccess && data != null
}
