/*
 * Gives BaseScoreDialog a feedback prompt with no smile image. Its positive button opens the
 * feedback collection screen; the other button only dismisses.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.content.Intent
import com.welsatra.card.vip.activity.AdviseCollectActivity
import com.ralradex.analytics.event.EventReportor

class AdviseDialog(context: Context) : BaseScoreDialog(context) {
    override fun isSmileVisible(): Boolean {
        return false
    }

    override fun showLoading(): String {
        return "可以给些宝贵意见嘛~"
    }

    override fun getContentView(): String {
        return "好的"
    }

    override fun onNormalClick() {
        dismiss()
    }

    override fun onPositiveClick() {
        context.startActivity(
            Intent(
                context,
                AdviseCollectActivity::class.java
            )
        )
        dismiss()
        // Reported only on the positive path, after the screen is started and the dialog
        // dismissed.
        EventReportor.ScoreEvents.clickAdvise()
    }

    override fun dismissProgress(): String {
        return "不用了，谢谢"
    }
}
