package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list of the zero-buy goods page. Unlike the detail pages' recommended lists this list
 * is the page's own scroller (it fills the refresh layout and loads more at the bottom), so
 * scrolling stays enabled.
 */
class ZeroGoodsLayoutManager extends LinearLayoutManager {
    final ZeroGoodsListFragment fragment;

    ZeroGoodsLayoutManager(ZeroGoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
