/*
 * Screen where the user types the SMS code sent to a phone number; it is started for a result
 * through launch. initFields reads the phone and the remaining wait from the intent, shows the tip
 * with the number colored and starts the resend countdown. It also wires the resend button and the
 * code field. Network work runs through launchSafe in a scope on the main dispatcher, and
 * onLoginResult applies the login outcome. Back returns the timer's remaining time with
 * RESULT_CANCELED, and onDestroy cancels both the timer and the scope's job.
 */
package com.welsatra.card.vip.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.welsatra.card.vip.BcBuyApplication
import com.welsatra.card.vip.MainActivity
import com.welsatra.card.vip.R
import com.welsatra.card.vip.base.BaseActivity
import com.welsatra.card.vip.base.ViewWrapper
import com.welsatra.card.vip.prefs.PreferenceUtils
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.UserApi
import com.welsatra.card.vip.net.bean.UserInfo
import com.welsatra.card.vip.utils.InputHelper
import com.welsatra.card.vip.widget.view.PwdEditText
import com.ralradex.analytics.event.EventReportor
import com.ralradex.analytics.event.NewEventReportor
import com.ralradex.base.common.log.Logger
import com.ralradex.base.mkt.MktManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.jvm.internal.Ref

class LoginByCaptchaActivity: BaseActivity<ViewWrapper<LoginByCaptchaActivity>>() {

    private lateinit var phone: String
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; onDestroy cancels it, which
     * stops any pending captcha or login request.
     */
    private val job = SupervisorJob()
    private val scope = kotlinx.coroutines.CoroutineScope(job + Dispatchers.Main)
    internal val userService: UserApi = ApiClient.getInstance().createService(UserApi::class.java)

    /**
     * Assigned in startCountDown and read by onBackPressed for the remaining time; onDestroy
     * cancels it and clears it.
     */
    private var countDownTimer: RemainingCountDownTimer? = null

    companion object Launcher {
        private val TAG = "LoginByCaptchaActivity"

        @JvmStatic
        @JvmOverloads
        fun launch(context: Activity, phone: String, requestCode: Int, remainTime: Long = 60000L) {
            val intent = Intent(context, LoginByCaptchaActivity::class.java)
            intent.putExtra("redirect", true)
            intent.putExtra("phone", phone)
            intent.putExtra("remainTime", remainTime)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun initFields() {
        setContentView(R.layout.activity_login_by_captcha)
        phone = intent.getStringExtra("phone")

        // phone must be assigned first, because the tip text and both listeners read it.
        showPhoneTips()
        startCountDown()

        initGetCaptchaButton()
        initCodeInput()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // Tapping the background hides the keyboard and also discards any digits already typed.
        findViewById<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            InputHelper.hideKeyboard(this)
            findViewById<PwdEditText>(R.id.et_code).clear()
        }
    }

    /**
     * The remaining millis go back under "time", so a caller can pass them as remainTime on the
     * next launch and the resend wait continues rather than restarting.
     */
    override fun onBackPressed() {
        Intent().apply {
            putExtra("time", countDownTimer?.getRemainingTime())
        }.also {
            setResult(Activity.RESULT_CANCELED, it)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Posted on the decor view with a 100 ms delay, so the runnable runs after onResume has
        // returned.
        window.decorView.postDelayed(ResumeRunnable(this), 100L)
    }

    internal fun startCountDown() {
        val remainTime = Ref.LongRef()
        // -1 marks a missing extra and falls back to 60000 ms; a caller that passes 23000 restarts
        // the wait at 23 s.
        remainTime.element = intent.getLongExtra("remainTime", -1)
        if (remainTime.element == -1L) remainTime.element = 60000

        // The timer runs for remainTime.element millis and ticks every 1000 ms.
        countDownTimer = CaptchaCountDownTimer(this, remainTime, remainTime.element, 1000)

        // The placeholder shows 0s until the first tick replaces it; tv_get_captcha stays hidden
        // until onFinish shows it again.
        findViewById<TextView>(R.id.tv_count_down).text = "重新获取 0s，本次验证码十分钟内有效"
        findViewById<TextView>(R.id.tv_count_down).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_get_captcha).visibility = View.GONE

        countDownTimer?.start()
    }

    private fun showPhoneTips() {
        val text = "已发送4位验证码至$phone，请留意短信"
        val span = SpannableString(text)
        val color = ForegroundColorSpan(Color.parseColor("#C4A457"))
        // indexOf returns the first match, and the fixed prefix contains no digits, so the span
        // covers exactly the phone number.
        val startIndex = text.indexOf(phone)
        span.setSpan(color, startIndex, startIndex + phone.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_tips).apply {
            this.text = span
        }
    }

    private fun initGetCaptchaButton() {
        findViewById<TextView>(R.id.tv_get_captcha).setOnClickListener {
            requestCaptcha(phone)
        }
    }

    private fun initCodeInput() {
        findViewById<PwdEditText>(R.id.et_code).setOnInputListener(object : PwdEditText.OnCodeInputListener {
            // The flag limits the input event to one report per listener, which means once per
            // screen.
            private var reported = false

            override fun onInputStart() {
                if (!reported) {
                    NewEventReportor.inputContent("验证码输入页面", "输入验证码")
                }
                reported = true
            }

            // Every completed code starts a new login request.
            override fun onCodeComplete(code: String) {
                submitLogin(phone, code)
            }
        })
    }

    private fun requestCaptcha(phone: String) {
        // The callback receives the failure. Cancellation, for example from onDestroy, is ignored;
        // any other error hides the loading dialog, shows a toast and is logged.
        scope.launchSafe(block = SendSmsCoroutine(this, phone))
            .attachCallback {
                if (it is CancellationException) return@attachCallback
                dismissLoadingDialog()
                showToast("网络异常，请稍后重试!")
                Logger.e(TAG, it.message, it)
            }
    }

    private fun submitLogin(phone: String, captcha: String) {
        // The coroutine object is built and invoked inside the launched block; its failures go to
        // LoginByCaptchaErrorHandler.
        scope.launchSafe { LoginByCaptchaCoroutine(this@LoginByCaptchaActivity, captcha, phone)() }
            .attachCallback(LoginByCaptchaErrorHandler(this))
    }

    fun onLoginResult(success: Boolean, userInfo: UserInfo?, msg: String?) {
        // The uid is stored whenever userInfo is present, even when success is false.
        if (userInfo != null) {
            PreferenceUtils.putString(
                BcBuyApplication.getAppContext(),
                "uid", "" + userInfo.uid)
        }

        dismissLoadingDialog()

        // Both success and a non-null userInfo are required; otherwise the failure branch runs and
        // the screen stays open for another try.
        if (success && userInfo != null) {
            UserManager.getInstance().login(userInfo)
            if (intent.getBooleanExtra("redirect", false)) {
                setResult(Activity.RESULT_OK)
            } else {
                openActivity(MainActivity::class.java)
            }
            EventReportor.LoginEvents.finishLoginView()
            EventReportor.LoginEvents.reportNormalLoginResult(true)
            MktManager.getInstance().reportLogin("phone", true)
            finish()
        } else {
            // A null msg falls back to a generic network-error text.
            Toast.makeText(this, msg ?: "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            Logger.d(TAG, "onFailure()--$msg")
            EventReportor.LoginEvents.reportNormalLoginResult(false)
            MktManager.getInstance().reportLogin("phone", false)
        }
    }

    /**
     * Android's CountDownTimer does not expose the time left, so this subclass records it from its
     * own callbacks. It starts at millisInFuture, follows each tick and becomes 0 on finish.
     * Subclasses must call super to keep it current.
     */
    open class RemainingCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        private var remainingTime: Long = millisInFuture

        fun getRemainingTime() = remainingTime

        override fun onFinish() {
            remainingTime = 0
        }

        override fun onTick(millisUntilFinished: Long) {
            remainingTime = millisUntilFinished
        }
    }

}
