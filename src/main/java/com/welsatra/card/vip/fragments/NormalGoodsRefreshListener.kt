/*
 * On pull-to-refresh, fetches goods with a callback that ends the layout's refresh state
 * regardless of the fetch outcome.
 */
package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class NormalGoodsRefreshListener(private val fragment: NormalGoodsDetailFragment): OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchGoods(RefreshFinishListener(refreshLayout))
    }
}
