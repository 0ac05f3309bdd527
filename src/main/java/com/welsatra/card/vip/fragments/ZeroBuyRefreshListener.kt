package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 0元购-刷新
 */
internal class ZeroBuyRefreshListener(
    private val fragment: ZeroBuyGoodsDetailFragment
) : OnRefreshListener {

    /**
     * refreshView.finishRefresh() is handed to fetchGoods as a callback, so it runs only when fetchGoods
     * invokes it.
     */
    override fun onRefresh(refreshView: RefreshLayout) {
        fragment.fetchGoods { refreshView.finishRefresh() }
    }
}
