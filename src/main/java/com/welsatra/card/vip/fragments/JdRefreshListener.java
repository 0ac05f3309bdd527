package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull to refresh loads page 1 again with the tabs locked until the layout is idle; load more asks
 * for the next page. Sort and coupon settings stay as the last tab click left them.
 */
class JdRefreshListener implements OnRefreshLoadMoreListener {
    final JdShopFragment fragment;

    JdRefreshListener(JdShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.disableTabs();
        fragment.pageIndex = 1;
        fragment.loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.pageIndex++;
        fragment.loadData();
    }
}
