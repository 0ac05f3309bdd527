/*
 * Linear layout manager for the PDD details fragment whose canScrollVertically always returns
 * false, so RecyclerView does not scroll the list vertically.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class PddNonScrollLayoutManager extends LinearLayoutManager {
    final PddDetailsFragment fragment;

    PddNonScrollLayoutManager(PddDetailsFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
