/*
 * A continuation that ignores successful values, prints the stack traces of failures and runs with
 * an empty coroutine context.
 */
package com.welsatra.card.vip.ext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 空回调
 */
class EmptyResultContinuation<T> : ResultContinuation<T>() {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun onSuccess(value: T) {
    }

    override fun onFailure(exception: Throwable) {
        exception.printStackTrace()
    }

}
