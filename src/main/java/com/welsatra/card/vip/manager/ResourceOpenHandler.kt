package com.welsatra.card.vip.manager

import android.content.Context
import com.welsatra.card.vip.net.bean.GenResourceUrlResp

/**
 * Serves as a (GenResourceUrlResp) -> Unit action of the same shape as PlatformOpenCoroutine's
 * lastAction. A first-app-open response goes to openResourceInApp and any other to
 * openWebResource, with context, back and title passed unchanged.
 */
internal class ResourceOpenHandler(private val DeepLinkRouter: DeepLinkRouter, private val context: Context, private val back: String, private val title: String) : Function1<GenResourceUrlResp, Unit> {

    override fun invoke(resp: GenResourceUrlResp) {
        if (resp.isFirstOpenApp) {
            DeepLinkRouter.openResourceInApp(context, resp, back, title)
        } else {
            DeepLinkRouter.openWebResource(context, resp, back, title)
        }
    }
}
