/*
 * Connects AdLoader polling to display: once an ad of the style is ready it shows it in the given
 * group, and on timeout it reports failure to the listener.
 */
package com.welsatra.ads.nativead

import android.view.ViewGroup
import com.welsatra.ads.callback.AdListener

class LoadResultHandler (
    private val instance: NativeAdManager,
    private val style: String,
    private val entrance: String,
    private val group: ViewGroup,
    private val callback: AdListener?
) :NativeAdManager.LoadCallback {

    override fun onLoaded() {
        // 在此处执行广告展示逻辑
        instance.showAd(style, entrance, group, null, null, callback)
    }

    override fun onTimeout() {
        callback?.onFailed("load timeout")
    }
}
