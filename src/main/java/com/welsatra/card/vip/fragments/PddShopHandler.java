package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Message 1 is posted 500 ms after a page arrives. The sort tabs are clickable again once the
 * refresh layout is idle; until then the check repeats every 500 ms.
 */
class PddShopHandler extends Handler {
    final PddShopFragment fragment;

    PddShopHandler(PddShopFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (fragment.refreshLayout != null) {
            if (fragment.refreshLayout.getState() == RefreshState.None) {
                fragment.enableTabs();
            } else {
                fragment.handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    }
}
