/*
 * Reports each goods click in the zero goods list as a detail check, tagged with the fragment's
 * tabId as a string; nothing from the clicked goods is sent.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class ZeroGoodsReportListener implements GoodsListAdapter.GoodsClickListener {
    final ZeroGoodsListFragment fragment;

    ZeroGoodsReportListener(ZeroGoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        EventReportor.HomeEvents.clickCheckGoodDetail(String.valueOf(this.fragment.tabId));
    }
}
