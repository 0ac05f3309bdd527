/*
 * Loads a splash ad through TTAdSdk, sized to the full screen and bounded by the timeout, and
 * later shows its splash view inside a container from createAdContainerAdSet. PangleLoadCallback
 * hands the loaded ad back through setAd, so doShow needs a successful load first. destroy empties
 * the container but keeps the ad.
 */
package com.welsatra.ads.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralradex.base.common.log.Logger
import com.ralradex.base.common.util.ScreenUtil

class PangleSplashAd(posId: String, private val timeoutMs: Long): SplashAd(posId, 15, timeoutMs) {
    private var ad: TTSplashAd? = null
    private var container: ViewGroup? = null

    fun setAd(ad: TTSplashAd?) {
        this.ad = ad
    }

    override fun doLoad(activity: Activity, listener: SplashLoadListener?) {
        // The Long timeout is narrowed with toInt, which wraps any value above Int.MAX_VALUE.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(AdSlot.Builder()
                .setCodeId(id)
                .setImageAcceptedSize(ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity))
                .build(), PangleLoadCallback(this, listener, activity), timeoutMs.toInt())
    }

    override fun doShow(activity: Activity, listener: SplashShowListener?) {
        // A finishing activity cannot host the view, so this fails with its own code before the ad
        // is touched.
        if (activity.isFinishing) {
            listener?.onFail(8810001,"activity is finishing")
            return
        }
        val splashView: View? = ad?.splashView
        splashView?.let {
            ad?.setSplashInteractionListener(PangleShowCallback(this, listener, activity))
            Logger.log(SplashTag.getTag(), "showSuccess !")
            container = createAdContainerAdSet(activity)
            container!!.addView(splashView)
        }?: run {
            listener?.onFail(88900, "cache unexpected")
            Logger.log(SplashTag.getTag(), "showError ! splashView is null")
        }
    }

    override fun destroy(activity: Activity) {
        container?.removeAllViews()
    }
}
