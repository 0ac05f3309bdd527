/*
 * Calls the dialog's showIfNeeded once the achievement query returns, whatever its success flag or
 * body.
 */
package com.welsatra.card.vip.widget.checkin

import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean

internal class FiftyRewardUserInfoCallback(private val dialog: AchievementDialog) :
    UserManager.AchievementCallback {
    override fun onResult(isSuccess: Boolean, body: AchievementInfoRespBean?) {
        dialog.showIfNeeded()
    }
}
