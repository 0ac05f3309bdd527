/*
 * Routes a fragment's WebView events back into that fragment. Page start and finish go to its
 * registered page listeners, and a load error on the start URL switches to the error view.
 * Resource requests go through the shared interceptor chain first. Navigation is offered to the
 * fragment's custom-scheme and third-party-scheme handlers. A finished page also marks the
 * fragment loaded and stores the finished URL in its cached value.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.webview.intercept.InterceptorChain;
import com.welsatra.card.vip.webview.WebViewPool;

class BaseWebViewClient extends WebViewClient {
    final BaseWebViewFragment fragment;

    BaseWebViewClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A WebView still tagged with the pool lock, or one navigated to about:blank, has its
        // history, in-memory cache (clearCache(false) keeps disk files) and view cleared.
        // Resetting the tag stops later pages from matching the lock test.
        if(this.fragment.webView.getTag(R.id.tag_webview_key) == WebViewPool.lock
                || "about:blank".equals(url)) {
            // 清理历史
            this.fragment.webView.clearHistory();
            this.fragment.webView.clearCache(false);
            this.fragment.webView.clearView();

            this.fragment.webView.setTag(R.id.tag_webview_key, null);
        }

        // about:blank never reaches the default history handling.
        if("about:blank".equals(url))
            return;

        super.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // 标识页面加载完成
        this.fragment.loaded = true;

        // Only reached while the flag is false, so showErrorView always receives false here.
        if (!this.fragment.showingErrorView) {
            this.fragment.showErrorView(this.fragment.showingErrorView);
        }

        this.fragment.cachedValue = url;

        this.fragment.notifyShowIfVisible();

        // The null check allows a fragment that has no registered listeners; listeners run after
        // loaded and cachedValue are set.
        if(this.fragment.pageListeners != null) {
            for(BaseWebViewFragment.PageStateListener listener: this.fragment.pageListeners) {
                listener.onPageFinished(view, url);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        if(this.fragment.pageListeners != null) {
            for(BaseWebViewFragment.PageStateListener listener: this.fragment.pageListeners) {
                listener.onPageStarted(view, url, favicon);
            }
        }
    }

    /**
     * 接收到错误
     */
    @Override
    public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
        String url = request.getUrl().toString();

        // Both URLs lose one trailing slash before they are compared, so "a/b/" and "a/b" match.
        // Only an error on the start page itself shows the error view; other failing requests fall
        // back to the default handling.
        String homeUrl = this.fragment.getStartUrl(this.fragment.getContext());
        if(homeUrl.endsWith("/"))
            homeUrl = homeUrl.substring(0, homeUrl.length() - 1);

        if(url.endsWith("/"))
            url = url.substring(0, url.length() - 1);

        if(url.equals(homeUrl)) {
            this.fragment.showErrorView(true);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request){
        String url = request.getUrl().toString();

        /**
         * 通过责任链获取拦截响应
         */
        WebResourceResponse response = InterceptorChain.getInstance().intercept(view, request);

        // A null from the chain means no interceptor handled the request, so WebView loads it
        // normally.
        return response == null ? super.shouldInterceptRequest(view, request) : response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true stops the WebView from loading the URL. The third-party check runs only
        // when the custom-scheme check returns false.
        return this.fragment.handleCustomScheme(view, request.getUrl().toString(), this.fragment.getContext())
                || this.fragment.handleThirdPartyScheme(request.getUrl().toString());
    }

    /**
     * 页面跳转控制逻辑
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        return this.fragment.handleCustomScheme(view, url, this.fragment.getContext())
                || this.fragment.handleThirdPartyScheme(url);
    }
}
