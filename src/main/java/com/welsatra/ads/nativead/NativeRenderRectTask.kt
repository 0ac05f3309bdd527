package com.welsatra.ads.nativead

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.welsatra.ads.callback.AdListener
import com.anythink.nativead.api.ATNativeAdView

internal class NativeRenderRectTask(
    val holder: NativeAdManager.AdEntry,
    val adView: ATNativeAdView,
    val renderer: NativeAdManager,
    val adInfo: AdListener?,
    val adTag: String,
    val container: ViewGroup?,
    val childView: View?,
    val clipRect: Rect?
) : Runnable {
    /**
     * Places the ad over childView, limited to clipRect; showAd posts it only with both set.
     */
    override fun run() {
        renderer.attachToRoot(adView, childView!!, clipRect!!, adInfo)
    }
}
