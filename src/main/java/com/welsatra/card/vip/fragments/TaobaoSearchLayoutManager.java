/*
 * Linear layout manager for the search fragment's list that turns off vertical scrolling, so the
 * RecyclerView never scrolls its items itself.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class TaobaoSearchLayoutManager extends LinearLayoutManager {
    final TaobaoSearchFragment fragment;
    TaobaoSearchLayoutManager(TaobaoSearchFragment taobaoSearchFragment, Context context) {
        super(context);
        fragment = taobaoSearchFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
