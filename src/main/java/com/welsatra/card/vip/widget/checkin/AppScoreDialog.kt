/*
 * Supplies the app-rating texts to BaseScoreDialog and routes the two answers to ScoreDialog or
 * AdviseDialog, each then closing this one.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import com.welsatra.card.vip.manager.UserManager
import com.ralradex.analytics.event.EventReportor

class AppScoreDialog(context: Context) : BaseScoreDialog(context) {
    override fun showLoading(): String =
        "您对乐享商城评价如何？"

    override fun getContentView(): String =
        "还不错"

    override fun isSmileVisible(): Boolean =
        true

    override fun dismissProgress(): String =
        "一般般"

    override fun onPositiveClick() {
        ScoreDialog(context).show()
        dismiss()
    }

    override fun onNormalClick() {
        AdviseDialog(context).show()
        dismiss()
    }

    override fun show() {
        super.show()

        // Records the comment flag as soon as the dialog is displayed, whatever answer follows.
        UserManager.getInstance().updateAchievement("isCommentApp", null)
        EventReportor.ScoreEvents.reportScoreDialogShow()
    }

    companion object {
        @JvmStatic
        fun shouldShow(context: Context): Boolean {
            if (UserManager.getInstance().achievement == null) {
                UserManager.getInstance().queryAchievement(null)
            } else if (!UserManager.getInstance().achievement!!.isCommentApp()) {
                AppScoreDialog(context).show()
                return true
            }
            return false
        }
    }
}
