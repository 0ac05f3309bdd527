/*
 * Closes the given ImageAdDialog when its view is clicked.
 */
package com.welsatra.card.vip.widget.checkin

import android.view.View

internal class ImageCloseListener(private val dialog: ImageAdDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
