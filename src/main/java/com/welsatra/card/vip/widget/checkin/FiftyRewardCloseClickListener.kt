/*
 * Dismisses the AchievementDialog when its close control is tapped.
 */
package com.welsatra.card.vip.widget.checkin

import android.view.View

internal class FiftyRewardCloseClickListener(private val dialog: AchievementDialog) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
