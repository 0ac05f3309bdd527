/*
 * Pull-to-refresh reloads the seckill goods and stops the refresh spinner only when fetchGoods
 * calls back.
 */
package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

internal class SeckillRefreshListener(val fragment: SeckillGoodsDetailFragment) : OnRefreshListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.fetchGoods {
            refreshLayout.finishRefresh()
        }
    }
}
