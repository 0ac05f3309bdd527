/*
 * Reports a recommended-goods click to analytics, sending the platformGoodsId of the fragment's
 * current goods together with the fixed tag "tb".
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.ralradex.analytics.event.EventReportor

class GoodsPlatformClickListener(private val fragment: IGoodsDetailsFragment): GoodsListAdapter.GoodsClickListener {

    override fun onGoodsClick(goods: MultiPlatformGoods) {
        EventReportor.GoodsDetailEvents.clickRecommendGood(fragment.goods.platformGoodsId, "tb")
    }
}
