/*
 * Counts down the wait before another captcha can be requested. Each tick first lets the parent
 * record the remaining millis, then writes the whole seconds left into tv_count_down. On finish it
 * hides the countdown and shows tv_get_captcha again.
 */
package com.welsatra.card.vip.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.welsatra.card.vip.R
import kotlin.jvm.internal.Ref

class CaptchaCountDownTimer(
    private val activity: LoginByCaptchaActivity,
    private val remainTimeRef: Ref.LongRef,
    countDownInterval: Long,
    touchUpInterval: Long
): LoginByCaptchaActivity.RemainingCountDownTimer(countDownInterval, touchUpInterval) {

    override fun onFinish() {
        super.onFinish()
        activity.findViewById<TextView>(R.id.tv_count_down).visibility = View.GONE
        activity.findViewById<TextView>(R.id.tv_get_captcha).visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        super.onTick(millisUntilFinished)
        // Integer division drops the fraction, so 59,400 ms left shows as 59s.
        activity.findViewById<TextView>(R.id.tv_count_down).text =
            "重新获取 ${millisUntilFinished / 1000}s，本次验证码十分钟内有效"
    }
}
