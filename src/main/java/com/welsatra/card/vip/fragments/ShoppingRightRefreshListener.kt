package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.coroutine.launchSafe
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.j
import com.scwang.smartrefresh.layout.c.d_2

/**
 * 刷新时重新加载首页数据
 */
internal class ShoppingRightRefreshListener(
    private val layout: SmartRefreshLayout,
    private val fragment: ShoppingRightFragment,
) : d_2 {
    override fun a(it: j) {
        // A null or empty tabId skips the reload, and the layout is left untouched.
        val tabId = fragment.goodsListReqBean.tabId
        if (!tabId.isNullOrEmpty()) {
            fragment.mainScope
                .launchSafe {
                    fragment.loadIndexData()
                }
                .onError {
                    // This is i(false), not the c(false) used by the load-more listener.
                    layout.i(false)
                }
        }
    }
}
