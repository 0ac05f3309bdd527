/*
 * Suspends while requesting the "isFiftyReward" achievement result, stores the response on the
 * dialog and passes it to handleResult.
 */
package com.welsatra.card.vip.widget.checkin

import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.AchievementResultReq

suspend fun AchievementDialog.fiftyReward() {
    val call = apiService.getAchievementResult(AchievementResultReq("isFiftyReward"))
    response = call.awaitResponse()
    handleResult(response)
}
