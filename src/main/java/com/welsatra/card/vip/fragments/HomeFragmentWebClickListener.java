/*
 * Click listener that opens the home entry URL from AppConstants in BaseWebViewActivity.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;

class HomeFragmentWebClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeFragmentWebClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
        // Uses the home fragment's stored mContext rather than the clicked view's context.
        BaseWebViewActivity.startWithUrl(fragment.mContext, AppConstants.AgreementUrls.HOME_ENTRY_URL);
    }
}
