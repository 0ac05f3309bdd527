/*
 * Full-screen prompt with a pulsing open icon that leads to the WX_BIND_PAGE web page. It displays
 * at most once per process unless showOnce() clears the shared flag. The open icon reports an
 * event, opens the page and dismisses; the close icon only dismisses. When display is skipped, the
 * dialog still notifies its dismiss listener so a popup sequence can continue.
 */
package com.welsatra.card.vip.widget.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import com.ralradex.base.common.util.ScreenUtil
import com.welsatra.card.vip.R
import com.welsatra.card.vip.activity.BaseWebViewActivity
import com.welsatra.card.vip.common.AppConstants
import com.welsatra.card.vip.manager.UserManager
import com.welsatra.card.vip.utils.ScaleAnimations
import com.welsatra.card.vip.widget.CardDialog
import com.ralradex.analytics.event.EventReportor

@SuppressLint("CheckResult")
class FirstWxBindDialog(context: Context) : CardDialog(context), View.OnClickListener {

    companion object {

        /**
         * Companion state, shared by every instance for the process lifetime; set true on display
         * and cleared only through setShownFlag or showOnce.
         */
        private var shown: Boolean = false

        fun setShownFlag(newShown: Boolean) {
            shown = newShown
        }

        /**
         * 主动弹一次
         */
        @JvmStatic
        fun showOnce() {
            setShownFlag(false)
        }

    }

    init {
        setContentView(R.layout.dialog_first_wx_bind)
        setDimAmount(0.85F)
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(context))

        startIconAnimation()
        findViewById<ImageView>(R.id.iv_open).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    private fun startIconAnimation() {
        val animation: Animation = ScaleAnimations.createScaleAnimation(1f, 0.8f, 1f, 0.8f, 1, 0.5f, 1, 0.5f, 1000)
        findViewById<ImageView>(R.id.iv_open).startAnimation(animation)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.iv_open -> {
                // The event is reported before the web page is started.
                EventReportor.HomeEvents.clickLeadingCashbag()
                BaseWebViewActivity.startWithUrl(context, AppConstants.AgreementUrls.WX_BIND_PAGE)
                dismiss()
            }
        }
    }

    override fun show() {
        // single time
        if (shown || !UserManager.getInstance().hasValidGroup() || UserManager.getInstance().achievement == null || UserManager.getInstance().achievement!!.isFirstWxBind()) {
            dismiss()
            // Here the listener is notified after dismiss(), the reverse of AchievementDialog2's
            // order.
            getDismissListener()?.onDismiss(this@FirstWxBindDialog)
        } else {
            // Set before super.show(), so a repeated call on any instance takes the skip branch.
            shown = true
            super.show()
        }
    }

}
