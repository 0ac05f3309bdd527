/*
 * On pull-to-refresh, fetches goods with a callback that ends the layout's refresh state whether
 * or not the fetch succeeds.
 */
package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class DiscountGoodsRefreshListener(private val fragment: DiscountGoodsDetailFragment): OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchGoods(RefreshFinishListenerB(refreshLayout))
    }
}
