package com.welsatra.card.vip.activity

import com.welsatra.card.vip.R
import com.welsatra.card.vip.utils.InputHelper
import com.welsatra.card.vip.widget.view.PwdEditText

/**
 * Posted from onResume: puts the focus in the code field and brings up the keyboard.
 */
internal class ResumeRunnable(private val activity: LoginByCaptchaActivity) : Runnable {
    override fun run() {
        InputHelper.showSoftInput(activity.findViewById<PwdEditText>(R.id.et_code))
    }
}
