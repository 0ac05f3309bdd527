/*
 * Shows a full-screen zero-buy reward popup only when the user's achievement data and a server
 * check both allow it; otherwise it ends quietly by notifying its dismiss listener. Calling show()
 * starts a chain instead of displaying at once. It goes to fetchUserThenCheck, then (through a
 * query callback if needed) to checkZeroBuy, then to launchZeroBuyCheck, and finally
 * onResultLoaded either fills the view and displays it or dismisses. The network work runs in a
 * Main-dispatcher scope whose job is cancelled when the window detaches.
 */
package com.welsatra.card.vip.widget.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.R
import com.welsatra.card.vip.coroutine.api.Resp
import com.welsatra.card.vip.coroutine.api.awaitResponse
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.ApiClient
import com.welsatra.card.vip.net.api.UserApi
import com.welsatra.card.vip.net.bean.AchievementResultReq
import com.welsatra.card.vip.net.bean.AchievementResultResp
import com.welsatra.card.vip.net.bean.Result
import com.welsatra.card.vip.ext.launchSafe
import com.welsatra.card.vip.utils.PriceFormatter
import com.welsatra.card.vip.widget.CardDialog
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

@SuppressLint("CheckResult")
class AchievementDialog2(context: Context) : CardDialog(context) {
    /**
     * Parent of every coroutine launched from scope; cancelling it in onDetachedFromWindow stops a
     * pending result request.
     */
    private val job: CompletableJob
    private val scope: CoroutineScope
    /**
     * Holds the latest zero-buy response; launchZeroBuyCheck writes it through
     * setOnDismissListener2 and reads it back through getResultCallback.
     */
    private var resultCallback: Resp<AchievementResultResp>? = null
    val api = ApiClient.getInstance().createService(UserApi::class.java)

    init {
        job = Job()
        scope = CoroutineScope(job.plus(Dispatchers.Main))
    }

    fun setOnDismissListener2(k: Resp<AchievementResultResp>?) {
        resultCallback = k
    }

    fun getResultCallback(): Resp<AchievementResultResp>? {
        return resultCallback
    }

    private fun onResultLoaded(result: Resp<AchievementResultResp>?) {
        // All three must hold: a successful response, a completed payload and a non-null result; a
        // null response or any failed check dismisses instead.
        if (result?.isSuccess == true && result.payload?.isCompleted() == true && result.payload?.result != null) {
            showResult(result.payload?.result!!)
            // super.show() is needed because this class's own show() would restart the fetch chain
            // rather than display.
            super.show()
            // Records the isShowZeroBuy key after display, so the popup is not shown again.
            markZeroBuyShown()
        } else {
            dismissWithListener()
        }
    }

    override fun show() {
        fetchUserThenCheck()
    }

    /**
     * Loads the achievement info first when it is missing, then checks for a zero-buy reward.
     */
    private fun fetchUserThenCheck() {
        // With no cached achievement, the query's callback later calls onUserInfoLoaded whether or
        // not the query succeeded.
        if (UserManager.getInstance().achievement == null) {
            UserManager.getInstance().queryAchievement(AchievementUserInfoCallback(this))
        } else {
            checkZeroBuy()
        }
    }

    fun onUserInfoLoaded() {
        checkZeroBuy()
    }

    @SuppressLint("SetTextI18n")
    private fun showResult(result: Result) {
        setContentView(R.layout.dialog_achievement_zero_buy)
        setDimAmount(0.75f)
        // Uses the full screen height, so the dialog covers the screen.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context))

        val textView = findViewById<TextView>(R.id.tv_money)
        textView.text = PriceFormatter.format(result.allCommission)
        findViewById<TextView>(R.id.tv_look).setOnClickListener(AchievementOrderClickListener(this, result))
    }

    /**
     * Dismisses when there is still no achievement data, when isZeroBuy() is false, or when
     * isShowZeroBuy is already set; only otherwise asks the server.
     */
    private fun checkZeroBuy() {
        if (UserManager.getInstance().achievement == null) {
            dismissWithListener()
        } else if (!UserManager.getInstance().achievement!!.isZeroBuy() || UserManager.getInstance().achievement!!.isShowZeroBuy) {
            dismissWithListener()
        } else {
            launchZeroBuyCheck()
        }
    }

    private fun launchZeroBuyCheck() {
        scope.launchSafe {
            // The request type "isZeroBuy" selects the zero-buy result; the response is stored
            // first, then read back for onResultLoaded.
            val call = api.getAchievementResult(AchievementResultReq("isZeroBuy"))
            setOnDismissListener2(call.awaitResponse())
            onResultLoaded(getResultCallback())
        }.attachCallback { e ->
            e.printStackTrace()
            // Ends through the dismiss listener, so the popup queue moves on.
            dismissWithListener()
        }
    }

    private fun markZeroBuyShown() {
        UserManager.getInstance().updateAchievement("isShowZeroBuy", null)
    }

    /**
     * The listener is notified before dismiss(), so a caller waiting on it moves on even when this
     * dialog was never displayed.
     */
    private fun dismissWithListener() {
        getDismissListener()?.onDismiss(this@AchievementDialog2)
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job.cancel()
    }
}
