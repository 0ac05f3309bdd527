/*
 * Reports a tap on a recommended goods item to analytics, keyed by the fragment's current goods
 * id; the tapped goods object is not read. Nothing is reported while that id is null.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class GoodsItemClickListener implements GoodsListAdapter.GoodsClickListener {
    final TaobaoZeroDetailsFragment fragment;

    GoodsItemClickListener(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        String goodsId = this.fragment.goodsId;
        if(goodsId != null)
            EventReportor.GoodsDetailEvents.clickRecommendGood(goodsId, "tb");
    }
}
