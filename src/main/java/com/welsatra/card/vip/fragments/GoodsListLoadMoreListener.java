/*
 * Load-more callback for the goods list's refresh layout. When it is triggered, it calls
 * GoodsListFragment.loadData with false.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class GoodsListLoadMoreListener implements OnLoadMoreListener {
    final GoodsListFragment fragment;

    GoodsListLoadMoreListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // GoodsListRefreshListener passes true here, so the flag is how loadData tells the two
        // paths apart.
        this.fragment.loadData(false);
    }
}
