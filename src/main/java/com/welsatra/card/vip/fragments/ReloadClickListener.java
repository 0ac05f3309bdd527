/*
 * Retry button for the web view's error screen: clears the error flag, then reloads the fragment's
 * start URL with the shared extra headers.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final BaseWebViewFragment fragment;

    ReloadClickListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showingErrorView = false;
        this.fragment.webView.loadUrl(fragment.getStartUrl(fragment.getContext()), BaseWebViewFragment.getExtraHeaders());
    }
}
