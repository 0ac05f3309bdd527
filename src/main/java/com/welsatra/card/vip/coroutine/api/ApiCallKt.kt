/*
 * Suspends the caller until the enqueued service call finishes, then returns its result as a Resp.
 */
package com.welsatra.card.vip.coroutine.api

import com.welsatra.card.vip.net.bean.RespBean
import net.torbeto.ServiceCall
import kotlin.coroutines.suspendCoroutine

suspend fun <P, D> ServiceCall<P, RespBean<D>>.awaitResponse(): Resp<D> {
    return suspendCoroutine { continuation -> enqueue(CoroutineCallback(continuation)) }
}
