/*
 * Reports a goods-list click to analytics with the goods' platform id, so a null goods still sends
 * the event with a null id.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.ralradex.analytics.EventParams
import com.ralradex.analytics.event.EventReportor

/**
 * 商品点击回调.
 *
 */
object GoodsItemClickListener2 : GoodsListAdapter.GoodsClickListener {

    override fun onGoodsClick(goods: MultiPlatformGoods?) {
        EventReportor.clickButton(
            "good_list",
            "client://shop_privilege_view/",
            EventParams("good_id", goods?.platformGoodsId)
        )
    }
}
