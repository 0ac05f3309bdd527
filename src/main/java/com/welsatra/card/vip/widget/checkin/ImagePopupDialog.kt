/*
 * Shows a full-screen image popup whose main image opens a URL through UrlRouter and whose close
 * icon dismisses it. Only the first instance shown since the class was loaded appears.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.R
import com.welsatra.card.vip.manager.UrlRouter
import com.welsatra.card.vip.widget.CardDialog

class ImagePopupDialog(context: Context, url: String) : CardDialog(context) {
    companion object {
        private var shown: Boolean = false
    }

    init {
        setContentView(R.layout.checkin_dialog_image)

        setDimAmount(0.5f)
        val height = ScreenUtil.getScreenHeight(context)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, height)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<ImageView>(R.id.iv_main).setOnClickListener {
            UrlRouter.getInstance().openUrl(context, url)
            dismiss()
        }
    }

    override fun show() {
        // Later instances are dismissed and report to the dismiss listener at once, so whoever
        // queued them moves on.
        if (shown) {
            dismiss()
            getDismissListener()?.onDismiss(this)
            return
        }
        shown = true
        super.show()
    }
}
