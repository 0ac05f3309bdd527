/*
 * Reports a goods tap in a goods list tab to analytics, tagged with the fragment's tab id as text;
 * the tapped goods is not used.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class GoodsListClickListener implements GoodsListAdapter.GoodsClickListener {
    final GoodsListFragment fragment;

    GoodsListClickListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        EventReportor.HomeEvents.clickCheckGoodDetail(String.valueOf(this.fragment.tabId));
    }
}
