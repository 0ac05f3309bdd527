/*
 * Dialog base that keeps its own copy of the dismiss listener, so subclasses can fire it when they
 * skip displaying. It refuses to show while the guard is enabled and the online ad-enable
 * parameter is false; that parameter defaults to true.
 */
package com.welsatra.card.vip.widget.checkin

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import com.welsatra.card.vip.manager.OnlineParamsManager

open class ShowGuardDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var dismissListener: DialogInterface.OnDismissListener? = null
    fun getDismissListener(): DialogInterface.OnDismissListener? {
        return dismissListener
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        // Registers with the platform dialog and also keeps a copy for getDismissListener.
        dismissListener = listener
    }

    /**
     * Stores only the copy, so the platform does not call this listener on a real dismiss; only
     * code that reads getDismissListener does.
     */
    fun setDismissListner(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    private var guardEnabled = true

    fun setGuardEnabled(enable: Boolean) {
        guardEnabled = enable
    }

    override fun show() {
        // With the guard disabled, the online parameter is not consulted and the dialog always
        // shows.
        if (guardEnabled && !OnlineParamsManager.instance
                .getParamValue(OnlineParamsManager.ConfigKeys.adEnableKey, Boolean::class.java, true)
        ) {
            dismiss()
            if (dismissListener != null) {
                dismissListener!!.onDismiss(this@ShowGuardDialog)
            }
            return
        }
        super.show()
    }
}
