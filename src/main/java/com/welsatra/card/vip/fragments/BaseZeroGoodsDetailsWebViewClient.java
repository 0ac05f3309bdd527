/*
 * Web view client for a zero-goods details fragment. Once a page finishes loading, it runs the
 * fragment's image-style script.
 */
package com.welsatra.card.vip.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BaseZeroGoodsDetailsWebViewClient extends WebViewClient {

    final BaseZeroGoodsDetailsFragment fragment;

    BaseZeroGoodsDetailsWebViewClient(BaseZeroGoodsDetailsFragment baseZeroGoodsDetailsFragment) {
        fragment = baseZeroGoodsDetailsFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // The script runs in the fragment's webDetail view, not the webView argument, and the null
        // callback drops its result.
        fragment.webDetail.evaluateJavascript(fragment.getImageStyleScript(), null);
    }
}
