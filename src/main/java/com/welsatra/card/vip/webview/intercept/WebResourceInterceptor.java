package com.welsatra.card.vip.webview.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebResourceInterceptor {
    /**
     * 拦截请求
     *
     * @param webView WebView
     * @param request WebResourceRequest
     * @return how to handle request
     */
    WebResourceResponse intercept(WebView webView, WebResourceRequest request);

}
