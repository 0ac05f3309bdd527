/*
 * Resumes AchievementDialog2's zero-buy check once the achievement query returns, ignoring the
 * success flag and body, so a failed query still reaches checkZeroBuy.
 */
package com.welsatra.card.vip.widget.checkin

import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean

internal class AchievementUserInfoCallback(private val dialog: AchievementDialog2) :
    UserManager.AchievementCallback {
    override fun onResult(isSuccess: Boolean, body: AchievementInfoRespBean?) {
        dialog.onUserInfoLoaded()
    }
}
