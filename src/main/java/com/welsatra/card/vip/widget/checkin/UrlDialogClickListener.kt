/*
 * Opens the ad URL through UrlRouter with the given context, then dismisses the image ad dialog.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.view.View
import com.welsatra.card.vip.manager.UrlRouter

internal class UrlDialogClickListener(
    private val dialog: ImageAdDialog,
    private val context: Context,
    private val url: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        UrlRouter.getInstance().openUrl(context, url)
        dialog.dismiss()
    }
}
