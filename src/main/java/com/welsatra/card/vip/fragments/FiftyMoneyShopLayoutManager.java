/*
 * Linear layout manager for the shop details list that turns off vertical scrolling, so the
 * RecyclerView never scrolls its items itself.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class FiftyMoneyShopLayoutManager extends LinearLayoutManager {
    final FiftyMoneyShopDetailsFragment fragment;

    FiftyMoneyShopLayoutManager(FiftyMoneyShopDetailsFragment fiftyMoneyShopDetailsFragment, Context context) {
        super(context);
        fragment = fiftyMoneyShopDetailsFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
