/*
 * Grid layout manager used by HomeFragment that reports vertical scrolling as unavailable, so the
 * list never scrolls vertically by itself.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class NonScrollingGridLayoutManager extends GridLayoutManager {

    final HomeFragment fragment;

    NonScrollingGridLayoutManager(HomeFragment homeFragment, Context context, int spanCount) {
        super(context, spanCount);
        fragment = homeFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
