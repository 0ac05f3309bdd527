/*
 * Logs in with phone and captcha code between showing and hiding the loader, then hands the
 * outcome to the activity and reports it.
 */
package com.welsatra.card.vip.activity

import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.LoginByPhoneReqBean
import com.welsatra.card.vip.net.bean.UserInfo
import com.ralradex.analytics.event.NewEventReportor

internal class LoginByCaptchaCoroutine(private val activity: LoginByCaptchaActivity,
                                       private val code: String,
                                       private val phone: String) {

    internal suspend operator fun invoke() {
        activity.showLoading()

        val req = LoginByPhoneReqBean().apply {
            code = this@LoginByCaptchaCoroutine.code
            phone = this@LoginByCaptchaCoroutine.phone
        }

        val response = activity.userService.loginByPhone(req).awaitResponse()
        activity.dismissLoadingDialog()
        activity.onLoginResult(
            response.isSuccess,
            response.payload as UserInfo?,
            response.msg)

        // Reported after the activity has handled the result, using hasData and the server
        // message.
        NewEventReportor.LoginReporter.loginResult(false, response.hasData, response.msg)
    }
}
