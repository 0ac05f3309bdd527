package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.d_2

class NormalGoodsRefreshListener(private val fragment: NormalGoodsDetailFragment): d_2 {

    override fun a(refreshLayout: j) {
        // Passes the layout on so the fetch can call back when it ends.
        fragment.fetchGoods(RefreshFinishListener(refreshLayout))
    }
}
