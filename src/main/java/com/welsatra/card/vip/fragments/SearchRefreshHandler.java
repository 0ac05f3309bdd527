/*
 * Polls the search fragment's refresh layout every 500 ms and re-enables tab clicks once it is
 * idle.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

class SearchRefreshHandler extends Handler {
    final MultiPlaformSeachFragment fragment;

    SearchRefreshHandler(MultiPlaformSeachFragment multiPlaformSeachFragment) {
        super();
        fragment = multiPlaformSeachFragment;
    }

    /**
     * Any message starts one check, and its content is ignored. Polling stops when refreshLayout
     * is null or when the state reaches None.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (fragment.refreshLayout != null) {
            if (fragment.refreshLayout.getState() == RefreshState.None) {
                fragment.enableTabClicks();
            } else {
                // check again later until the refresh layout is idle
                fragment.handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }
}
