/*
 * Dismisses the CPS dialog when its close icon is tapped.
 */
package com.welsatra.card.vip.widget.checkin

import android.view.View

internal class CpsCloseClickListener(private val dialog: CpsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
