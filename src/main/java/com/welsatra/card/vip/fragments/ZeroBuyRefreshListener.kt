package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.d_2

/**
 * 0元购-刷新
 */
internal class ZeroBuyRefreshListener(
    private val fragment: ZeroBuyGoodsDetailFragment
) : d_2 {

    /**
     * refreshView.a() is handed to fetchGoods as a callback, so it runs only when fetchGoods
     * invokes it.
     */
    override fun a(refreshView: j) {
        fragment.fetchGoods { refreshView.a() }
    }
}
