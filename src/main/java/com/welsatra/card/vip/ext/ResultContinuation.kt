/*
 * Splits a coroutine result into onSuccess and onFailure; a null success value is passed on
 * through an unchecked cast to T.
 */
package com.welsatra.card.vip.ext

import kotlin.coroutines.Continuation

abstract class ResultContinuation<T> : Continuation<T> {
    abstract fun onSuccess(value: T)
    abstract fun onFailure(exception: Throwable)

    override fun resumeWith(result: kotlin.Result<T>) {
        result.exceptionOrNull()?.let {
            onFailure(it)
        } ?: onSuccess(result.getOrNull() as T)
    }

}
