package com.welsatra.card.vip.ext

import kotlinx.coroutines.Job

/**
 * Job抓取类
 */
class JobHolder {
    /**
     * Assigned by launchSafe; reading it before then throws.
     */
    lateinit var job: Job
    private var callback: ((Throwable) -> Unit)? = null
    private var throwable: Throwable? = null

    fun attachCallback(throwableCallback: (Throwable) -> Unit): Job {
        callback = throwableCallback
        return job
    }

    fun postThrowable(t: Throwable) {
        throwable = t
        invokeCallback()
    }

    fun invokeCallback() {
        // The throwable is cleared even with no callback, so errors posted before attachCallback
        // are lost.
        throwable?.let { t ->
            callback?.invoke(t)
            throwable = null
        }
    }
}
