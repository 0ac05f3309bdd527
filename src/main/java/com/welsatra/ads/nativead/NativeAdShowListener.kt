/*
 * Handles display events for one shown native ad: logs clicks, impressions and video progress, and
 * moves the entry's status. On impression it reports completion, drops the entry from the
 * manager's cache and registers the entrance again to refill it.
 */
package com.welsatra.ads.nativead

import com.welsatra.ads.callback.AdListener
import com.welsatra.ads.nativead.NativeAdManager.AdEntry
import com.welsatra.ads.topon.TopOnManager
import com.welsatra.ads.topon.TopOnManager.AdState.Init
import com.welsatra.ads.topon.TopOnManager.AdState.Showing
import com.ralradex.base.common.log.Logger
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.core.api.ATAdInfo

class NativeAdShowListener(
    private val manager: NativeAdManager,
    private val entry: AdEntry,
    private val callback: AdListener?,
    private val entrance: String
) : ATNativeEventListener {

    override fun onAdClicked(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
        Logger.debug("NewNativeAdManager", "onAdClicked")
        AdEventLogger.onAdClicked(entrance, "native", atAdInfo)
    }

    override fun onAdImpressed(atNativeAdView: ATNativeAdView, atAdInfo: ATAdInfo) {
        Logger.debug("NewNativeAdManager", "onAdImpressed")
        entry.statusWrapper.adStatus = Init
        callback?.onComplete()
        AdEventLogger.onAdImpression(entrance, "native", atAdInfo)
        // With the entry gone from adMap, registerAndLoad takes its create branch and builds a
        // fresh ATNative instead of reusing this shown one.
        manager.adMap.remove(entry.nativeEntrance)

        manager.registerAndLoad(TopOnManager.getCurrentActivity(), entry.nativeEntrance)
    }

    override fun onAdVideoEnd(atNativeAdView: ATNativeAdView) {
        Logger.debug("NewNativeAdManager", "onAdVideoEnd")
        // Video end resets the status to Init, the same state an impression leaves.
        entry.statusWrapper.adStatus = Init
    }

    override fun onAdVideoProgress(atNativeAdView: ATNativeAdView, progress: Int) {
        Logger.debug("NewNativeAdManager", "onAdVideoProgress")
    }

    override fun onAdVideoStart(atNativeAdView: ATNativeAdView) {
        Logger.debug("NewNativeAdManager", "onAdVideoStart")
        entry.statusWrapper.adStatus = Showing
    }
}
