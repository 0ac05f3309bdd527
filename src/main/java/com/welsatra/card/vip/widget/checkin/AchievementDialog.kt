/*
 * Shows a one-time reward popup built from the user's achievement record. show() does not display
 * it at once: it makes sure the achievement is loaded, checks the reward flags, and requests the
 * result on a main-thread coroutine scope. Only a complete, successful result fills the layout and
 * reaches the real Dialog.show(). Every other outcome goes through notifyDismissed, so the dismiss
 * listener still hears about it.
 */
package com.welsatra.card.vip.widget.checkin

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.R
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.coroutine.api.Resp
import com.welsatra.card.vip.net.api.UserApi
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.bean.AchievementResultResp
import com.welsatra.card.vip.net.bean.Result
import com.welsatra.card.vip.utils.PriceFormatter
import com.welsatra.card.vip.widget.CardDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AchievementDialog(context: Context) : CardDialog(context) {
    /**
     * Parent of every coroutine started here; it is cancelled on detach, so pending requests are
     * cancelled once the window is gone.
     */
    private val job = Job()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    val apiService = ApiClient.getInstance().createService(UserApi::class.java)
    var response: Resp<AchievementResultResp>? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
    }

    override fun show() {
        loadAchievement()
    }

    private fun loadAchievement() {
        if (UserManager.getInstance().achievement == null) {
            UserManager.getInstance().queryAchievement(FiftyRewardUserInfoCallback(this))
        } else {
            showIfNeeded()
        }
    }

    internal fun showIfNeeded() {
        if (UserManager.getInstance().achievement == null) return notifyDismissed()

        val achievementBean = UserManager.getInstance().achievement!!
        // Only a user who qualifies for the reward and has not yet seen it goes on to the request.
        if (achievementBean.isFiftyReward() && !achievementBean.isShowFiftyReward()) {
            requestFiftyReward()
        } else {
            notifyDismissed()
        }
    }

    private fun markShown() {
        UserManager.getInstance().updateAchievement("isShowFiftyReward", null)
    }

    private fun notifyDismissed() {
        // The listener is called here directly, before dismiss(), on every path that ends without
        // showing the dialog.
        getDismissListener()?.onDismiss(this)
        dismiss()
    }

    private fun requestFiftyReward() {
        // On error the stack trace is printed and the dialog ends through the dismiss listener, so
        // the popup queue moves on.
        scope.launchSafe { fiftyReward() }.attachCallback {
            it.printStackTrace()
            notifyDismissed()
        }
    }

    internal fun handleResult(result: Resp<AchievementResultResp>?) {
        // A failure, a missing payload, an incomplete payload or a missing result ends the dialog;
        // only a complete result is displayed.
        if (result == null || !result.isSuccess || result.payload == null || !result.payload.isCompleted() || result.payload.result == null) {
            notifyDismissed()
            return
        }

        showResult(result.payload.result)
        // Content is set before the real show, and the seen flag is written only after it.
        super.show()
        markShown()
    }

    private fun showResult(result: Result) {
        setContentView(R.layout.reward_dialog_bind_fifty_new)

        // 显示屏蔽背景部分
        setDimAmount(0.75f)
        val height = ScreenUtil.getScreenHeight(context)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, height)

        val context = context
        val money = context.resources.getString(R.string.FiftyReward_Amount)

        val tvMoney = findViewById<TextView>(R.id.tv_money)
        // The total goes into the headline; the two parts below are each put through the
        // FiftyReward_Amount format string, with the formatted amount as its argument.
        tvMoney.text = PriceFormatter.format(result.allCommission)

        val tvBaseRewardAmount = findViewById<TextView>(R.id.tv_base_reward_amount)
        tvBaseRewardAmount.text = String.format(money, PriceFormatter.format(result.userCommission))

        val tvFistCpsRewardAmount = findViewById<TextView>(R.id.tv_fist_cps_reward_amount)
        tvFistCpsRewardAmount.text = String.format(money, PriceFormatter.format(result.subsidy))

        val btnAdd= findViewById<ImageView>(R.id.iv_check)
        btnAdd.setOnClickListener(FiftyRewardOrderClickListener(this, result))

        val btnClose= findViewById<ImageView>(R.id.iv_close)
        btnClose.setOnClickListener(FiftyRewardCloseClickListener(this))
    }
}
