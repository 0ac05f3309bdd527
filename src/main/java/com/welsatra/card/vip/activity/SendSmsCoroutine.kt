package com.welsatra.card.vip.activity

import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.net.bean.SendSmsReqBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the server to send a new SMS code to phone (POST bc/v1/sms/send). On success the
 * countdown starts again from 60 s; otherwise the server's message is shown. If awaitResponse
 * throws, nothing after it runs and the error handler of the launch takes over. It is the
 * block handed to launchSafe.
 */
internal class SendSmsCoroutine(private val activity: LoginByCaptchaActivity,
                                private val phone: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()

        val req = SendSmsReqBean()
        req.setPhone(phone)

        val response = activity.userService.sendSms(req).awaitResponse()
        // The activity's scope runs on Dispatchers.Main already; the views are touched on the main
        // thread.
        withContext(Dispatchers.Main) {
            activity.dismissLoadingDialog()
            if (response.isSuccess) {
                activity.intent.putExtra("remainTime", 60000L)
                activity.startCountDown()
            } else {
                activity.showToast(response.msg ?: "验证码发送失败，请稍后重试")
            }
        }
    }
}
