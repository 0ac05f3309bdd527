/*
 * Wraps the SDK's SplashAD so that loading and showing are separate steps. doLoad builds a fresh
 * SDK object wired to a GdtLoadCallback and only fetches. doShow later shows it in a new
 * container. The show listener is kept here so that the callback can forward display events to it.
 */
package com.welsatra.ads.splash

import android.app.Activity
import android.view.ViewGroup
import com.qq.e.ads.splash.SplashAD

class GdtSplashAd(posId: String, private val timeoutMs: Long): SplashAd(posId, 8, timeoutMs) {
    private var gdtSplashAd: SplashAD? = null
    private var showListener: SplashShowListener? = null
    private var container: ViewGroup? = null

    override fun doShow(activity: Activity, listener: SplashShowListener?) {
        if (gdtSplashAd == null) {
            listener?.onFail(88900, "splash Ad is null")
            return
        }
        // Stored before showAd so that callbacks fired during display reach this listener.
        this.showListener = listener
        container = createAdContainerAdSet(activity)
        gdtSplashAd?.showAd(container)
    }

    override fun doLoad(activity: Activity, listener: SplashLoadListener?) {
        gdtSplashAd = SplashAD(activity, id, GdtLoadCallback(this, listener, activity), timeoutMs.toInt())
        gdtSplashAd?.fetchAdOnly()
    }

    override fun destroy(activity: Activity) {
        container?.removeAllViews()
    }

    fun getShowListener(): SplashShowListener? {
        return showListener
    }

    fun setOnShowListener(listener: SplashShowListener?) {
        this.showListener = listener
    }
}
