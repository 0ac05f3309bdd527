package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

/**
 * Reports a tap on a recommended goods row under the Taobao discount detail. The adapter itself
 * opens the goods; this only sends the event, and only once the fragment has a goods id.
 */
class DiscountRecommendClickListener implements GoodsListAdapter.GoodsClickListener {
    final TaobaoDiscountDetailsFragment fragment;

    DiscountRecommendClickListener(TaobaoDiscountDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        if (this.fragment.goodsId != null) {
            EventReportor.GoodsDetailEvents.clickRecommendGood(this.fragment.goodsId, "tb");
        }
    }
}
