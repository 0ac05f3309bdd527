/*
 * Page-state listener for the excitation web fragment. A finished page calls notifyShowIfVisible
 * on the fragment. A started page is reported as an earn-cash URL change unless its URL equals the
 * excitation entry URL.
 */
package com.welsatra.card.vip.fragments;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.welsatra.card.vip.common.AppConstants;
import com.ralradex.analytics.event.EventReportor;

class ExcitationWebListener implements BaseWebViewFragment.PageStateListener {
    final ExcitationFragment fragment;

    ExcitationWebListener(ExcitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        this.fragment.notifyShowIfVisible();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        if (!AppConstants.AgreementUrls.EXCITATION_URL.equals(url)) {
            EventReportor.EarnCashEvents.changeEarnCashUrl(url);
        }
    }
}
