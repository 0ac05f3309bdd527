package com.welsatra.card.vip.widget.checkin

import com.welsatra.card.vip.remote.coroutine.awaitResponse
import com.welsatra.card.vip.net.bean.AchievementResultReq

/**
 * Suspends until the isFiftyReward result arrives, then calls onResponse.
 */
suspend fun AchievementDialog.fiftyReward() {
    val call = api.getAchievementResult(AchievementResultReq("isFiftyReward"))
    setOnDismissListener(call.awaitResponse())
    onResponse(response)
}
