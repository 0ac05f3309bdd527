package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.ralradex.base.common.util.Logger;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * 加载更多
 */
class BaseWebViewLoadMoreListener implements b_2 {
    final BaseWebViewFragment fragment; //持有上层fragment的引用

    BaseWebViewLoadMoreListener(BaseWebViewFragment baseWebViewFragment) {
        this.fragment = baseWebViewFragment;
    }

    /**
     * extraParam is read on each call, so a changed tab parameter applies to the next page load.
     */
    @Override
    public void b(@NonNull j refreshlayout) {
        Logger.log("ZeroGoodsListFragment", "onLoadMore方法被调用");

        this.fragment.loadGoodsByTab(this.fragment.extraParam);
    }
}
