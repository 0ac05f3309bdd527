/*
 * Goods click listener that reports a recommended-goods click event for the detail page the
 * fragment shows.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.GoodsListAdapter;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.ralradex.analytics.event.EventReportor;

class GoodsClickReporter implements GoodsListAdapter.GoodsClickListener {
    final FiftyMoneyShopDetailsFragment fragment;

    GoodsClickReporter(FiftyMoneyShopDetailsFragment fiftyMoneyShopDetailsFragment) {
        fragment = fiftyMoneyShopDetailsFragment;
    }

    @Override
    public void onGoodsClick(MultiPlatformGoods goods) {
        // Reports the fragment's goodsId with the fixed tag "tb", not the clicked goods; nothing
        // is reported while the fragment has no goodsId.
        if (fragment.goodsId != null)
            EventReportor.GoodsDetailEvents.clickRecommendGood(fragment.goodsId, "tb");
    }
}
