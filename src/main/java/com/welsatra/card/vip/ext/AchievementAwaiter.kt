/*
 * Turns the callback-based achievement query into a suspending call that returns the bean, or
 * throws when the query fails.
 */
package com.welsatra.card.vip.ext

import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean
import kotlin.coroutines.suspendCoroutine

suspend fun UserManager.awaitAchievement(): AchievementInfoRespBean =
    suspendCoroutine { continuation ->
        queryAchievement(AchievementResumeCallback(continuation))
    }
