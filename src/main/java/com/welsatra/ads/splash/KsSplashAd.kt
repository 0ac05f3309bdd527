/*
 * Loads a splash ad through the KsAdSDK load manager and shows it in a container from
 * createAdContainerAdSet. The KsSplashScreenAd is assigned in this class only through setSplashAd,
 * and until that call doShow reports failure 88900. destroy empties the container but keeps the ad
 * reference.
 */
package com.welsatra.ads.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd

/**
 * 闪屏Ad-快手
 */
class KsSplashAd(posId: String, timeoutMillis: Long): SplashAd(posId, 28, timeoutMillis) {
    private var ksSplashAd: KsSplashScreenAd? = null
    private var container: ViewGroup? = null

    fun setSplashAd(splashAd: KsSplashScreenAd?) {
        this.ksSplashAd = splashAd
    }

    override fun doLoad(activity: Activity, listener: SplashLoadListener?) {
        // id must parse as a Long, or toLong throws before any load starts.
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(KsScene.Builder(id.toLong()).build(), KsSplashLoadListener(this, listener, activity))
    }

    override fun doShow(activity: Activity, listener: SplashShowListener?) {
        if (ksSplashAd == null) {
            listener?.onFail(88900,"splash ad is null")
            return
        }
        // The view is built on each show, with show events passed through a
        // KsSplashInteractionListener wrapping the caller's listener.
        val splashView: View? = ksSplashAd?.getView(activity, KsSplashInteractionListener(listener))
        if (splashView == null) {
            listener?.onFail(88900,"splash view is null")
            return
        }
        container = createAdContainerAdSet(activity)
        container!!.addView(splashView)
    }

    override fun destroy(activity: Activity) {
        container?.removeAllViews()
    }
}
