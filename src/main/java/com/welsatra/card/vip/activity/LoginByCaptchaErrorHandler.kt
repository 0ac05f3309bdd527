/*
 * Failure path that hides the loader and reports a failed login with no user and the error
 * message.
 */
package com.welsatra.card.vip.activity

internal class LoginByCaptchaErrorHandler(private val activity: LoginByCaptchaActivity)
    : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        activity.dismissLoadingDialog()
        activity.onLoginResult(false, null, error.message)
    }
}
