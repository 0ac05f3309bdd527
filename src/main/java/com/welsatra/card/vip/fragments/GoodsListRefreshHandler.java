package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.scwang.smartrefresh.layout.constant.RefreshState;

class GoodsListRefreshHandler extends Handler {
    final GoodsListFragment fragment;

    GoodsListRefreshHandler(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void handleMessage(Message message) {
        // Any message takes this path, whatever its what value.
        super.handleMessage(message);
        // Re-enable the tabs once the refresh layout is idle, otherwise check again later
        if (this.fragment.mRefreshLayout == null) {
            return;
        }
        if (this.fragment.mRefreshLayout.getState() != RefreshState.None) {
            // Polls every 500 ms, and keeps polling for as long as the layout is not
            // idle.
            this.fragment.handler.sendEmptyMessageDelayed(1, 500);
        } else {
            this.fragment.enableTabs();
        }
    }
}
