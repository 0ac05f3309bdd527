/*
 * Rating prompt built on BaseScoreDialog. The positive button resets ScoreHelper, opens a
 * ScoreRewardDialog, dismisses and reports the rate click; the other button just dismisses.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import com.welsatra.card.vip.utils.ScoreHelper
import com.ralradex.analytics.event.EventReportor

class ScoreDialog(context: Context) : BaseScoreDialog(context) {
    override fun isSmileVisible(): Boolean {
        return false
    }

    override fun showLoading(): String {
        return "打个分怎么样？\n评价完再领取特殊奖励"
    }

    override fun getContentView(): String {
        return "去打分"
    }

    override fun onNormalClick() {
        dismiss()
    }

    override fun onPositiveClick() {
        ScoreHelper.reset()
        ScoreRewardDialog(context).show()
        dismiss()
        EventReportor.ScoreEvents.clickRate()
    }

    override fun dismissProgress(): String {
        return "不用了，谢谢"
    }
}
