package com.welsatra.card.vip.fragments;

import android.view.View;

/**
 * The rules row (活动规则) opens the fragment's notices popup.
 */
class GuizeClickListener implements View.OnClickListener {
    final FiftyMoneyShopDetailsFragment fragment;

    GuizeClickListener(FiftyMoneyShopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showBuyDialog();
    }
}
