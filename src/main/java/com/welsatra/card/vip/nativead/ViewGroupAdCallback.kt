/*
 * Trims an ad container down to its last child once a load ends either way, because
 * NativeAdDelegate adds each new ad view without clearing the container.
 */
package com.welsatra.card.vip.nativead

import android.view.ViewGroup
import com.welsatra.ads.callback.AdListener

class ViewGroupAdCallback(private val container: ViewGroup) : AdListener {

    override fun onComplete() {
        val adsSize = container.childCount
        if (adsSize <= 1) {
            return
        }
        // 只保留最后一个子view
        for (i in 0 until adsSize) {
            // Removing index 0 adsSize - 1 times leaves only the newest view: with 3 children, two
            // removals drop the two oldest.
            if (adsSize - 1 != i) {
                container.removeViewAt(0)
            }
        }
    }

    override fun onFailed(desc: String) {
        val adsSize = container.childCount
        if (adsSize <= 1) {
            return
        }
        for (i in 0 until adsSize) {
            if (adsSize - 1 != i) {
                container.removeViewAt(0)
            }
        }
    }
}
