/*
 * Click listener that opens the zero-purchase details agreement URL from AppConstants in
 * BaseWebViewActivity.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;

class TaobaoZeroDetailsClickListener implements View.OnClickListener {

    final TaobaoZeroDetailsFragment fragment;

    TaobaoZeroDetailsClickListener(TaobaoZeroDetailsFragment taobaoZeroDetailsFragment) {
        fragment = taobaoZeroDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        // The context is read from the fragment at click time rather than stored when the listener
        // is created.
        BaseWebViewActivity.startWithUrl(fragment.getContext(), AppConstants.AgreementUrls.TAOBAO_ZERO_DETAILS_URL);
    }
}
