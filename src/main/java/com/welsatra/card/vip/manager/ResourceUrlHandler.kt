package com.welsatra.card.vip.manager

import android.app.Activity
import com.welsatra.card.vip.net.bean.GenResourceUrlResp

internal class ResourceUrlHandler(private val DeepLinkRouter: DeepLinkRouter, private val activity: Activity) : Function1<GenResourceUrlResp, Unit> {

    /**
     * A URL that does not contain "http" anywhere, such as a protocol-relative "//..." one, gets
     * "https:" prepended before it is opened.
     */
    override fun invoke(resp: GenResourceUrlResp) {

        if (!resp.url.contains("http")) {
            resp.url = "https:" + resp.url
        }

        DeepLinkRouter.postOpenTaobao(activity, resp.url)
    }
}
