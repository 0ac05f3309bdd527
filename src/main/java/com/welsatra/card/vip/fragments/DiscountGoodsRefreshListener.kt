package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.d_2

class DiscountGoodsRefreshListener(private val fragment: DiscountGoodsDetailFragment): d_2 {

    override fun a(refreshLayout: j) {
        // Passes the layout on so the fetch can call back when it ends.
        fragment.fetchGoods(RefreshFinishListenerB(refreshLayout))
    }
}
