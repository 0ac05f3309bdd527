/*
 * Drives paging for the search fragment's pull-to-refresh and load-more.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class SearchRefreshListener implements OnRefreshLoadMoreListener {
    final MultiPlaformSeachFragment fragment;

    SearchRefreshListener(MultiPlaformSeachFragment multiPlaformSeachFragment) {
        fragment = multiPlaformSeachFragment;
    }

    /**
     * A refresh disables tab clicks, restarts at page 1 and requests goods with the fragment's
     * current coupon and postage flags.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

        fragment.disableTabClicks();
        fragment.pageNo = 1;
        fragment.adapter.notifyDataSetChanged();
        fragment.requestGoods(true, fragment.includeCoupon, fragment.includePostage);
    }

    /**
     * A load-more advances pageNo by one, resets pageOffset and passes false for both flags; for
     * example, page 3 becomes page 4.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        fragment.pageOffset = 0;
        fragment.pageNo += 1;
        fragment.requestGoods(false, false, false);
    }
}
