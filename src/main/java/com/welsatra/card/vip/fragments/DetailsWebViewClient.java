package com.welsatra.card.vip.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 商品详情页 WebView 客户端
 * 
 * <p>页面加载完成后注入 JS 脚本。</p>
 */
class DetailsWebViewClient extends WebViewClient {

    /** 宿主 Fragment */
    final BaseGoodsDetailsFragment fragment;

    /**
     * 构造 WebViewClient
     * 
     * @param baseGoodsDetailsFragment 宿主 Fragment
     */
    DetailsWebViewClient(BaseGoodsDetailsFragment baseGoodsDetailsFragment) {
        this.fragment = baseGoodsDetailsFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs for every finished page, so the script is injected again after each load or
        // redirect. The null callback discards the script's result.
        super.onPageFinished(view, url);
        // 页面加载完成后注入 JS
        this.fragment.webDetail.evaluateJavascript(
                this.fragment.getScrollScript(),
                null
        );
    }
}
