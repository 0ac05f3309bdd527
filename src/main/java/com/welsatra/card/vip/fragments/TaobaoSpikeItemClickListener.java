/*
 * Recommended-goods click handler for the Taobao spike details screen. It reports a
 * clickRecommendGood event tagged "tb".
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class TaobaoSpikeItemClickListener implements GoodsListAdapter.GoodsClickListener {
    final TaobaoSpikeDetailsFragment fragment;

    TaobaoSpikeItemClickListener(TaobaoSpikeDetailsFragment taobaoSpikeDetailsFragment) {
        this.fragment = taobaoSpikeDetailsFragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        // The event carries the page's own goodsId, not the clicked item's, and it is skipped when
        // that id is null.
        if (this.fragment.goodsId != null) {
            EventReportor.GoodsDetailEvents.clickRecommendGood(this.fragment.goodsId, "tb");
        }
    }
}
