/*
 * Reloads the fragment's index data in its mainScope through launchSafe when a pull-to-refresh
 * starts, following the same shape as the load-more listener.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.ext.launchSafe
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 刷新时重新加载首页数据
 */
internal class ShoppingRightRefreshListener(
    private val layout: SmartRefreshLayout,
    private val fragment: ShoppingRightFragment,
) : OnRefreshListener {
    override fun onRefresh(it: RefreshLayout) {
        // tabId is read fresh from the request bean on each refresh.
        val tabId = fragment.goodsListReqBean.tabId
        // A null or empty tabId starts no reload, and then this listener never calls
        // finishRefresh.
        if (!tabId.isNullOrEmpty()) {
            fragment.mainScope
                .launchSafe {
                    fragment.loadIndexData()
                }
                .attachCallback {
                    // This is finishRefresh(false), not the finishLoadMore(false) used by the load-more listener.
                    layout.finishRefresh(false)
                }
        }
    }
}
