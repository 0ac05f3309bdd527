/*
 * Adapts the SDK's splash callbacks for a GdtSplashAd. Load results go to the load listener given
 * at construction. Click, present and dismiss events go to whatever show listener the owner holds
 * when each event fires.
 */
package com.welsatra.ads.splash

import android.app.Activity
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/**
 * 广点通Ad加载回调
 */
class GdtLoadCallback(private val owner: GdtSplashAd, private val listener: SplashLoadListener?, private val activity: Activity) : SplashADListener{
    override fun onADClicked() {
        owner.getShowListener()?.onClick()
    }

    override fun onADDismissed() {
        owner.getShowListener()?.onDismiss()
    }

    override fun onADLoaded(expireTimestamp: Long) {
        listener?.onLoaded(owner)
    }

    override fun onADExposure() {
    }

    override fun onADPresent() {
        owner.getShowListener()?.onAdShow()
    }

    override fun onADTick(millisUntilFinished: Long) {

    }

    override fun onNoAD(error: AdError?) {
        // The owner gets a reload chance first, and a null error falls back to code 881000.
        if (owner.tryReload(activity, listener, error?.errorCode ?: 881000, error?.errorMsg)) return
        listener?.onFail(error?.errorCode ?: 881000, error?.errorMsg ?: "")
    }
}
