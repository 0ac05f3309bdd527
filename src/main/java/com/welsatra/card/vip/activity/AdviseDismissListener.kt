/*
 * Finishes the submit listener's activity once the dialog it watches is dismissed.
 */
package com.welsatra.card.vip.activity

import android.content.DialogInterface

internal class AdviseDismissListener(private val owner: AdviseSubmitListener)
    : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface?) {
        owner.activity.finish()
    }
}
