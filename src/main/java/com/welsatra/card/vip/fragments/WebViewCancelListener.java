/*
 * When the dialog is cancelled, the web view's value callback receives null, so the pending
 * request is answered with no selection instead of being left waiting.
 */
package com.welsatra.card.vip.fragments;

import android.content.DialogInterface;
import android.webkit.ValueCallback;

class WebViewCancelListener implements DialogInterface.OnCancelListener {
    final BaseWebViewFragment fragment;
    final ValueCallback callback;

    WebViewCancelListener(BaseWebViewFragment fragment, ValueCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.onReceiveValue(null);
    }
}
