/*
 * Clears the error state of the code input on the captcha login screen when run.
 */
package com.welsatra.card.vip.activity

import com.welsatra.card.vip.R
import com.welsatra.card.vip.widget.view.PwdEditText

internal class ClearCodeRunnable(private val activity: LoginByCaptchaActivity) : Runnable {
    override fun run() {
        activity.findViewById<PwdEditText>(R.id.et_code).clearError()
    }
}
