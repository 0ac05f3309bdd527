/*
 * LinearLayoutManager for the Taobao spike details list that lays items out vertically but refuses
 * vertical scrolling.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// Vertical scrolling is left to the enclosing view.
class TaobaoSpikeDetailsLayoutManager extends LinearLayoutManager {
    final TaobaoSpikeDetailsFragment fragment;

    TaobaoSpikeDetailsLayoutManager(TaobaoSpikeDetailsFragment taobaoSpikeDetailsFragment, Context context) {
        super(context);
        this.fragment = taobaoSpikeDetailsFragment;
    }

    @Override
    public boolean canScrollVertically() {
        // With false here, RecyclerView does not take vertical drags or flings for this list.
        return false;
    }
}
