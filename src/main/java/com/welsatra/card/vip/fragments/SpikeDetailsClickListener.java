/*
 * Opens the fixed spike details page URL in the web view activity, using the context of the
 * fragment's root view, which must already exist when the button is clicked.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;

class SpikeDetailsClickListener implements View.OnClickListener {
    final TaobaoSpikeDetailsFragment fragment;

    SpikeDetailsClickListener(TaobaoSpikeDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.startWithUrl(fragment.rootView.getContext(), AppConstants.AgreementUrls.SPIKE_DETAILS_PAGE_URL);
    }
}
