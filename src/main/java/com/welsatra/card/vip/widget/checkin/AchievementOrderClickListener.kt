/*
 * Opens the order list for the reward's platform when the zero-buy result's button is tapped, then
 * closes the owning dialog.
 */
package com.welsatra.card.vip.widget.checkin

import android.view.View
import com.welsatra.card.vip.my.MyOrderActivity
import com.welsatra.card.vip.net.bean.Result

internal class AchievementOrderClickListener(
    private val dialog: AchievementDialog2,
    private val result: Result
) : View.OnClickListener {
    override fun onClick(v: View) {
        MyOrderActivity.launch(dialog.context, result.platform)
        dialog.dismiss()
    }
}
