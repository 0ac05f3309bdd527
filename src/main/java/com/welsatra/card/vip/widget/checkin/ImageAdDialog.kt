/*
 * Full-screen image ad whose main image opens the given URL and whose close icon uses
 * ImageCloseListener. A private companion flag, never reset, lets only the first show() in the
 * process display across all instances.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.R
import com.welsatra.card.vip.widget.CardDialog

class ImageAdDialog(context: Context, url: String) : CardDialog(context) {

    companion object {
        private var shown: Boolean = false
    }

    init {
        setContentView(R.layout.dialog_image_ad)
        setDimAmount(0.8F)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context))

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(ImageCloseListener(this))
        findViewById<ImageView>(R.id.iv_main).setOnClickListener(UrlDialogClickListener(this, context, url))
    }

    override fun show() {
        if (shown) {
            // Later calls dismiss and notify the dismiss listener, so callers waiting on that
            // dismiss still proceed.
            dismiss()
            getDismissListener()?.onDismiss(this)
            return
        }
        shown = true
        super.show()
    }

}
