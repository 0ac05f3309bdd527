/*
 * Turns the SDK's splash load results into SplashLoadListener calls for a PangleSplashAd and logs
 * each failure under the shared splash tag. Errors and timeouts let the owner try a reload first,
 * and report failure only when tryReload returns false.
 */
package com.welsatra.ads.splash

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.ralradex.base.common.log.Logger

/**
 * 穿山甲的闪屏Ad加载回调
 *
 */
class PangleLoadCallback(private val owner: PangleSplashAd, private val listener: SplashLoadListener?, private val activity: Activity) : TTAdNative.SplashAdListener {
    override fun onError(code: Int, msg: String?) {
        Logger.log(SplashTag.getTag(), "loadError ! code : " + code + " , msg : " + msg)
        if (owner.tryReload(activity, listener, code, msg)) {
            return
        }
        listener?.onFail(code, msg ?: "")
    }

    override fun onSplashAdLoad(ad: TTSplashAd?) {
        if (ad == null) {
            Logger.log(SplashTag.getTag(), "loadError ! TTSplashAd is null")
            // A null ad skips the reload chance and fails at once.
            listener?.onFail(881000, "TTSplashAd is null")
            return
        }
        // The ad is stored before onLoaded, so a show started from that callback finds it.
        owner.setAd(ad)
        listener?.onLoaded(owner)
    }

    override fun onTimeout() {
        Logger.log(SplashTag.getTag(), "loadError ! Timeout")
        if (owner.tryReload(activity, listener, 88600, "timeout")) {
            return
        }
        listener?.onFail(88600,"timeout")
    }
}
