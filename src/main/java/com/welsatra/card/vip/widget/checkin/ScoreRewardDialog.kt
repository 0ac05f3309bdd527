/*
 * Shows a reward prompt whose button grants 100 gold for the app_score event through
 * UserManager.updateProp. A ProgressDialog, created once and reused, covers the request. A
 * response of any kind closes both dialogs, while a failure closes only the progress dialog and
 * shows a toast if this dialog is still visible.
 */
package com.welsatra.card.vip.widget.checkin

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.welsatra.card.vip.R
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.net.bean.RespBean
import com.welsatra.card.vip.net.bean.UpdatePropReq
import com.welsatra.card.vip.net.bean.UpdatePropResp
import com.welsatra.card.vip.widget.ProgressDialog
import com.ralradex.base.common.util.TaskExecutor
import net.torbeto.ResultCallback
import net.torbeto.RetryableCall
import retrofit2.Call
import retrofit2.Response

class ScoreRewardDialog(context: Context) : Dialog(context, R.style.Dialog_Translucent_Transparent), View.OnClickListener {
    private companion object {
        const val CHIP_EVENT = "app_score"
    }

    /**
     * Created lazily on the first load and kept for reuse; it may stay null if
     * ProgressDialog.create returns null.
     */
    private var loadingDialog: ProgressDialog? = null

    init {
        setContentView(LayoutInflater.from(context).inflate(R.layout.score_reward, null, false))
        setupWindow(context)

        findViewById<View>(R.id.reward).setOnClickListener(this)
    }

    private fun setupWindow(context: Context) {
        if (window == null) {
            return
        }

        val lp = window.attributes

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)

        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onClick(v: View) {
        if (v.id == R.id.reward) {
            submitScore()
        }
    }

    private fun submitScore() {
        val req = UpdatePropReq()
        req.gold = 100
        req.event = CHIP_EVENT

        showLoading()
        UserManager.getInstance().updateProp(req, object : ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> {
            override fun onResponse(call: RetryableCall<UpdatePropReq, RespBean<UpdatePropResp>>?, response: Response<RespBean<UpdatePropResp>>?) {
                // The response body is not inspected, so even an error reply closes the dialog.
                dismissLoading()
                dismiss()
            }

            override fun onFailure(call: Call<RespBean<UpdatePropResp>>?, t: Throwable?) {
                dismissLoading()
                // The toast is skipped when this dialog has already gone.
                if (isShowing) {
                    Toast.makeText(context, R.string.UpdateToMoney_Toast, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun showLoading() {
        showLoadingMessage("正在加载..")
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    private fun showLoadingMessage(message: String) {
        TaskExecutor.runOnUiThread {
            // Nothing is shown once this dialog is closed, so a late task cannot pop a progress
            // dialog over nothing.
            if (!isShowing) {
                return@runOnUiThread
            }

            // The message is set only when the dialog is created, so a later call with another
            // text keeps the first one.
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog.create(context)?.apply {
                    setMessage(message)

                    setCanceledOnTouchOutside(false)
                }
            }
            loadingDialog?.show()
        }
    }
}
