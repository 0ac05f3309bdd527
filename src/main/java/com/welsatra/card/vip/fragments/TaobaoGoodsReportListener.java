/*
 * Reports a recommended-goods click on the Taobao details page with platform tag "tb". It uses the
 * fragment's goodsId rather than the clicked goods, and sends nothing while that id is null.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class TaobaoGoodsReportListener implements GoodsListAdapter.GoodsClickListener {
    final TaobaoDetailsFragment fragment;

    TaobaoGoodsReportListener(TaobaoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        if (this.fragment.goodsId != null) {
            EventReportor.GoodsDetailEvents.clickRecommendGood(this.fragment.goodsId, "tb");
        }
    }
}
