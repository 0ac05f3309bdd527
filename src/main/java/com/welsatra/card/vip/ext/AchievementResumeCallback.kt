/*
 * Bridges the achievement callback to a coroutine: success resumes the waiting coroutine with the
 * bean, and failure resumes it with a generic RuntimeException.
 */
package com.welsatra.card.vip.ext

import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 业绩查询回调
 */
internal class AchievementResumeCallback(private val continuation: Continuation<AchievementInfoRespBean>) :
    UserManager.AchievementCallback {
    /**
     * Should run at most once per query, because resuming the same continuation a second time
     * throws.
     */
    override fun onResult(success: Boolean, bean: AchievementInfoRespBean) {
        if (success) {
            continuation.resume(bean)
        } else {
            continuation.resumeWithException(java.lang.RuntimeException("unknown error"))
        }
    }
}
