package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.d_2

internal class SeckillRefreshListener(val fragment: SeckillGoodsDetailFragment) : d_2 {

    /**
     * a() is called inside the fetchGoods callback, not immediately after the request.
     */
    override fun a(refreshLayout: j) {
        fragment.fetchGoods {
            refreshLayout.a()
        }
    }
}
