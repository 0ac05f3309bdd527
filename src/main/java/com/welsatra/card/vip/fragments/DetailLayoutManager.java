/*
 * LinearLayoutManager for lists inside the goods details fragment that lays items out vertically
 * but reports that it cannot scroll vertically.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

// Vertical scrolling is left to the enclosing view.
class DetailLayoutManager extends LinearLayoutManager {
    final BaseGoodsDetailsFragment fragment;

    DetailLayoutManager(BaseGoodsDetailsFragment baseGoodsDetailsFragment, Context context) {
        super(context);
        this.fragment = baseGoodsDetailsFragment;
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps RecyclerView from taking vertical drags and flings for this list.
        return false;
    }
}
