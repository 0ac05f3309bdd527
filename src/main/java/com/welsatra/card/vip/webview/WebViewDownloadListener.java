/*
 * Forwards every download a pooled WebView starts to the pool's openUrl with the view's context;
 * only the URL is used, and agent, disposition, MIME type and length are ignored.
 */
package com.welsatra.card.vip.webview;

import android.webkit.DownloadListener;

import com.welsatra.card.vip.widget.MyWebView;

class WebViewDownloadListener implements DownloadListener {
    final WebViewPool manager;
    final MyWebView webView;
    WebViewDownloadListener(WebViewPool manager,MyWebView webView){
        this.manager=manager;
        this.webView=webView;
    }
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        manager.openUrl(webView.getContext(), url);
    }
}
