/*
 * Serves as a (GenResourceUrlResp) -> Unit action of the same shape as PlatformOpenCoroutine's
 * lastAction. A first-app-open response goes to openPddResourceInApp and any other to
 * openResource, with context, back and title passed unchanged.
 */
package com.welsatra.card.vip.manager

import android.content.Context
import com.welsatra.card.vip.net.bean.GenResourceUrlResp

internal class ResourceFallbackHandler(private val DeepLinkRouter: DeepLinkRouter, private val context: Context, private val back: String, private val title: String) : Function1<GenResourceUrlResp, Unit> {

    override fun invoke(resp: GenResourceUrlResp) {
        if (resp.isFirstOpenApp) {
            DeepLinkRouter.openPddResourceInApp(context, resp, back, title)
        } else {
            DeepLinkRouter.openResource(context, resp, back, title)
        }
    }
}
