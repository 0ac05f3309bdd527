/*
 * Back button handler. If the web fragment exists and handleBackPress returns false, the activity
 * finishes; a true result keeps the screen open, and with no fragment the click does nothing.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;  // 关联的WebView基类Activity

    WebViewBackClickListener(BaseWebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.webFragment != null && !this.activity.webFragment.handleBackPress()) {  // 尝试处理WebView内部后退
            this.activity.finish();  // 无内部后退时关闭Activity
        }
    }
}
