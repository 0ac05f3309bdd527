/*
 * Reports a tap on a recommended goods item on the home page to analytics, sending its platform
 * goods id as text with the platform fixed to "tb".
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class HomeGoodsClickListener implements GoodsListAdapter.GoodsClickListener {
    final HomeFirstSubFragment fragment;

    HomeGoodsClickListener(HomeFirstSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        EventReportor.HomeEvents.clickRecommendGoods(String.valueOf(goods.getPlatformGoodsId()), "tb");
    }
}
