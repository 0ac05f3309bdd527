/*
 * Forwards the SDK's splash interaction events to a SplashShowListener; both a skip and the
 * countdown running out count as a dismiss.
 */
package com.welsatra.ads.splash

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTSplashAd

/**
 * 穿山甲的闪屏Ad展示回调
 *
 */
class PangleShowCallback(private val owner: PangleSplashAd, private val listener: SplashShowListener?, private val activity: Activity) : TTSplashAd.AdInteractionListener {
    override fun onAdClicked(view: View?, type: Int) {
        listener?.onClick()
    }

    override fun onAdShow(view: View?, type: Int) {
        listener?.onAdShow()
    }

    override fun onAdSkip() {
        listener?.onDismiss()
    }

    override fun onAdTimeOver() {
        listener?.onDismiss()
    }
}
