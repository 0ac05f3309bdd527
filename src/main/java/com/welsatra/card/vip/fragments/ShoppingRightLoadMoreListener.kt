package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.coroutine.launchSafe
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.b_2

/**
 * 上拉加载更多商品
 */
internal class ShoppingRightLoadMoreListener(
    private val layout: SmartRefreshLayout,
    private val fragment: ShoppingRightFragment,
) : b_2 {
    /**
     * A null or empty tabId skips loading entirely, and the layout is left untouched.
     */
    override fun b(it: j) {
        val tabId = fragment.goodsListReqBean.tabId
        if (!tabId.isNullOrEmpty()) {
            fragment.mainScope
                .launchSafe {
                    fragment.loadGoodsPage()
                }
                .onError {
                    // Only the failure path calls layout.c(false); on success nothing here touches
                    // the layout.
                    layout.c(false)
                }
        }
    }
}
