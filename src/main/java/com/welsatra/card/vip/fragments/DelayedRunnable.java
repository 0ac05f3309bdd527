/*
 * Runnable that starts the details fragment's pull-to-refresh in code through
 * SmartRefreshLayout.autoRefresh.
 */
package com.welsatra.card.vip.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

class DelayedRunnable implements Runnable {
    final BaseGoodsDetailsFragment fragment;

    DelayedRunnable(BaseGoodsDetailsFragment baseGoodsDetailsFragment) {
        this.fragment = baseGoodsDetailsFragment;
    }

    @Override
    public void run() {
        SmartRefreshLayout smartRefreshLayout = this.fragment.refreshLayout;
        // The refresh layout field can be null, and then the run does nothing at all.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }
}
