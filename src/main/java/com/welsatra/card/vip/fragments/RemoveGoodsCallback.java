/*
 * When the detail screen reports load end, removes the clicked goods from the home list and tells
 * the fragment's shopNavAdapter that this row is gone.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;

class RemoveGoodsCallback implements GoodsListAdapter.LoadStateListener {
    final int position;
    final HomeGoodsItemClickListener parent;

    RemoveGoodsCallback(HomeGoodsItemClickListener homeGoodsItemClickListener, int i) {
        this.parent =  homeGoodsItemClickListener;
        this.position = i;
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadEnd() {
        // position is the index captured at click time; the list removal and the adapter
        // notification both use that same index.
        this.parent.items.remove(position);
        parent.fragment.shopNavAdapter.notifyItemRemoved(position);
    }
}
