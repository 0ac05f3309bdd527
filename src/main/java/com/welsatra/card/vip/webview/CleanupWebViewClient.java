/*
 * Client installed on a released WebView: each history update wipes history, the in-memory cache
 * (disk files kept) and the view, and when a page finishes it removes itself, so it acts on one
 * load only.
 */
package com.welsatra.card.vip.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsatra.card.vip.widget.MyWebView;

class CleanupWebViewClient  extends WebViewClient {
    final WebViewPool manager;
    final MyWebView webView;
    CleanupWebViewClient(WebViewPool manager,MyWebView webView){
        this.manager=manager;
        this.webView=webView;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        webView.clearHistory();
        webView.clearCache(false);
        webView.clearView();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.setWebViewClient(null);
    }

}
