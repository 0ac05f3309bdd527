/*
 * Bridges a Ks splash load result to the SplashAd renderer. On error, onFail is reported only when
 * tryReload schedules no retry. On success, the ad is stored on the renderer before the renderer
 * is reported as loaded.
 */
package com.welsatra.ads.splash

import android.app.Activity
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsSplashScreenAd

class KsSplashLoadListener(
    private val renderer: KsSplashAd,
    private val listener: SplashLoadListener?,
    private val activity: Activity
) : KsLoadManager.SplashScreenAdListener {
    override fun onError(code: Int, msg: String?) {
        if (renderer.tryReload(activity, listener, code, msg)) {
            return
        }
        listener?.onFail(code, msg)
    }

    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
        renderer.setSplashAd(ad)
        listener?.onLoaded(renderer)
    }
}
