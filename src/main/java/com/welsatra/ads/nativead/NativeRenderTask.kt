/*
 * A Runnable that adds the native ad view to the given container through the renderer's
 * addToGroup. Of its stored fields, run uses only adView, container and renderer.
 */
package com.welsatra.ads.nativead

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.welsatra.ads.callback.AdListener
import com.anythink.nativead.api.ATNativeAdView

internal class NativeRenderTask(
    val holder: NativeAdManager.AdEntry,
    val adView: ATNativeAdView,
    val renderer: NativeAdManager,
    val adInfo: AdListener?,
    val adTag: String,
    val container: ViewGroup,
    val childView: View?,
    val clipRect: Rect?
) : Runnable {
    override fun run() {
        renderer.addToGroup(adView, container)
    }
}
