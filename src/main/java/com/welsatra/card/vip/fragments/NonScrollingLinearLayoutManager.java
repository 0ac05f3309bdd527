/*
 * Linear layout manager used by HomeFragment that refuses vertical scrolling, so the list does not
 * scroll vertically on its own.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    final HomeFragment fragment;

    NonScrollingLinearLayoutManager(HomeFragment homeFragment, Context context) {
        super(context);
        fragment = homeFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
