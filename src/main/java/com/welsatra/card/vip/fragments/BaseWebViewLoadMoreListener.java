/*
 * Loads the next page when the refresh layout's load-more gesture fires: it logs the call, then
 * asks the owning fragment to load goods for its tab.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.ralradex.base.common.log.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 加载更多
 */
class BaseWebViewLoadMoreListener implements OnLoadMoreListener {
    /**
     * Set once in the constructor; onLoadMore reads both loadGoodsByTab and the extraParam field
     * through it.
     */
    final BaseWebViewFragment fragment; //持有上层fragment的引用

    BaseWebViewLoadMoreListener(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        Logger.log("ZeroGoodsListFragment", "onLoadMore方法被调用");

        this.fragment.loadGoodsByTab(this.fragment.extraParam);
    }
}
