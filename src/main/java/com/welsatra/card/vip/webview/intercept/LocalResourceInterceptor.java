/*
 * Answers a request from the WebViewPool's local resources when findLocalResource has a match,
 * logging the URL and whether local data was used; null lets the chain and WebView continue.
 */
package com.welsatra.card.vip.webview.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.welsatra.card.vip.webview.WebViewPool;
import com.ralradex.base.common.log.Logger;

public class LocalResourceInterceptor implements WebResourceInterceptor {
    @Override
    public WebResourceResponse intercept(WebView webView, WebResourceRequest request) {
        WebResourceResponse response = WebViewPool.getInstance().findLocalResource(request);
        Logger.debug("BaseWebViewFragment", String.format("url : %s\nuse local res ? %b", request.getUrl().toString(), response != null));
        return response;
    }

}
