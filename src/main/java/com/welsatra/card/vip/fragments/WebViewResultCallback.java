/*
 * Activity result listener that hands a file chooser result back to
 * BaseWebViewFragment.onFileChosen, together with the ValueCallback and Uri captured at
 * construction.
 */
package com.welsatra.card.vip.fragments;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.ralradex.base.common.fragment.DelegateFragment;

class WebViewResultCallback implements DelegateFragment.OnActivityResultListener {
    final BaseWebViewFragment fragment;
    final ValueCallback callback;
    final Uri uri;

    WebViewResultCallback(BaseWebViewFragment baseWebViewFragment, ValueCallback valueCallback, Uri uri) {
        this.fragment = baseWebViewFragment;
        this.callback = valueCallback;
        this.uri = uri;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code, result code and data are passed on unchanged.
        fragment.onFileChosen(callback, uri, requestCode, resultCode, data);
    }
}
