/*
 * A vertical linear layout manager that always reports it cannot scroll vertically, so the
 * RecyclerView it lays out does not scroll vertically by itself.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollableLayoutManager extends LinearLayoutManager {
    final TaobaoZeroDetailsFragment fragment;

    NonScrollableLayoutManager(TaobaoZeroDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
