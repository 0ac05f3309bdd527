/*
 * Forwards the index bean's webviewUrl, unchecked, to the fragment's loadWebView; run is a suspend
 * function, so callers need a coroutine.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.net.bean.ShoppingRightIndexBean

/**
 * 加载首页数据中的 webview 地址
 */
internal class ShoppingRightWebviewCoroutine(
    private val fragment: ShoppingRightFragment,
    private val indexBean: ShoppingRightIndexBean
) {

    suspend fun run() {
        fragment.loadWebView(indexBean.webviewUrl)
    }
}
