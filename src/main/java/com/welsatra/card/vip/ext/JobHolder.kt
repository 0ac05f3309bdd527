/*
 * Pairs a launched Job with a failure callback: a throwable posted before any callback is attached
 * is kept and delivered once attachCallback runs, then cleared so it is delivered only once.
 */
package com.welsatra.card.vip.ext

import kotlinx.coroutines.Job

/**
 * Job抓取类
 */
class JobHolder {
    lateinit var job: Job
    private var callback: ((Throwable) -> Unit)? = null
    private var throwable: Throwable? = null

    fun attachCallback(throwableCallback: (Throwable) -> Unit): Job {
        callback = throwableCallback
        invokeCallback()
        return job
    }

    fun postThrowable(t: Throwable) {
        throwable = t
        invokeCallback()
    }

    fun invokeCallback() {
        // Without a callback the throwable is kept, and attachCallback delivers it.
        throwable?.let { t ->
            callback?.let {
                it(t)
                throwable = null
            }
        }
    }
}
