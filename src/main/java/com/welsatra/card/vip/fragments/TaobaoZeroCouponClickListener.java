/*
 * Handles taps on the coupon area of the zero-price detail page: users with a valid group go
 * straight to the fragment's goToBuy, and all others are sent to a web page at the VIP page URL.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.UserManager;

class TaobaoZeroCouponClickListener implements View.OnClickListener {
    final TaobaoZeroDetailsFragment fragment;

    TaobaoZeroCouponClickListener(TaobaoZeroDetailsFragment target) {
        this.fragment = target;
    }

    @Override
    public void onClick(View view) {
        if (UserManager.getInstance().hasValidGroup()) {
            this.fragment.goToBuy();
        } else {
            BaseWebViewActivity.startWithUrl(this.fragment.getContext(), AppConstants.AgreementUrls.VIP_PAGE_URL);
        }
    }
}
