/*
 * Coroutine exception handler that only logs uncaught exceptions; the key passed to the
 * constructor decides which context slot it fills.
 */
package com.welsatra.card.vip.ext

import com.ralradex.base.common.log.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常捕获
 */
class LogExceptionHandler constructor(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error("CoroutineScope", exception.message, exception)
    }
}
