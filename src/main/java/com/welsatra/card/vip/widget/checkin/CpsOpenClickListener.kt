/*
 * Dismisses the CPS dialog when its open icon is tapped; it does nothing else.
 */
package com.welsatra.card.vip.widget.checkin

import android.view.View

internal class CpsOpenClickListener(private val dialog: CpsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
