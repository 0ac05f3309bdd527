/*
 * Shows a translucent dialog holding only a LoadingView, sized from the loading_width and
 * loading_height dimensions and centred in the window.
 */
package com.welsatra.card.vip.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.welsatra.card.vip.R
import com.welsatra.card.vip.widget.view.LoadingView

class LoadingDialog(context: Context): Dialog(context, R.style.Dialog_Translucent) {
    init {
        val loadingView = LoadingView(context)
        setContentView(loadingView, ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.loading_width),
            context.resources.getDimensionPixelSize(R.dimen.loading_height)
        ))
        window?.attributes?.gravity = Gravity.CENTER
        // Outside touches do not close it; the default cancelable setting is left alone.
        setCanceledOnTouchOutside(false)
    }
}
