/*
 * Submits the typed advice, then shows a score reward dialog whose dismissal closes the activity.
 */
package com.welsatra.card.vip.activity

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.welsatra.card.vip.R
import com.welsatra.card.vip.widget.checkin.ScoreRewardDialog

internal class AdviseSubmitListener(internal val activity: AdviseCollectActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val et = activity.findViewById<EditText>(R.id.et_advise)
        val advise = et.text.toString()
        // Empty input only shows a toast, so nothing is submitted and no dialog appears.
        if (advise.isEmpty()) {
            Toast.makeText(activity, "意见不能为空哦~", Toast.LENGTH_LONG).show()
            return
        }

        activity.submitAdvise(advise)

        val dialog = ScoreRewardDialog(activity)
        // Passing this listener lets the dismiss handler reach the activity.
        dialog.setOnDismissListener(AdviseDismissListener(this))
        dialog.show()
    }
}
