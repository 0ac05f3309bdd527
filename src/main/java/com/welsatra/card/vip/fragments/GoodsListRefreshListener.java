/*
 * Pull-to-refresh callback for the goods list: it disables the fragment's tabs, then reloads with
 * loadData(true).
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class GoodsListRefreshListener implements OnRefreshListener {
    final GoodsListFragment fragment;

    GoodsListRefreshListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The tabs stay off until GoodsListRefreshHandler sees the refresh layout back in
        // RefreshState.None and calls enableTabs.
        this.fragment.disableTabs();
        this.fragment.loadData(true);
    }
}
