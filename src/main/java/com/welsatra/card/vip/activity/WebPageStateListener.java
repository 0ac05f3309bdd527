/*
 * Page state listener for the web fragment. A page start is ignored, and every page finish
 * dismisses the activity's loading dialog, so a dialog shown earlier stays until some page
 * finishes loading.
 */
package com.welsatra.card.vip.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.welsatra.card.vip.fragments.BaseWebViewFragment;

class WebPageStateListener implements BaseWebViewFragment.PageStateListener {
    final BaseWebViewActivity activity;  // 关联的WebView基类Activity

    WebPageStateListener(BaseWebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // 页面开始加载时的回调（当前未处理）
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        this.activity.dismissLoadingDialog();  // 页面加载完成时隐藏加载对话框
    }
}
