/*
 * Starts loading the next goods page in the fragment's mainScope through launchSafe when the
 * layout asks for more, and attaches a callback that ends loading as unsuccessful.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.ext.launchSafe
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * 上拉加载更多商品
 */
internal class ShoppingRightLoadMoreListener(
    private val layout: SmartRefreshLayout,
    private val fragment: ShoppingRightFragment,
) : OnLoadMoreListener {
    override fun onLoadMore(it: RefreshLayout) {
        val tabId = fragment.goodsListReqBean.tabId
        // A null or empty tabId launches nothing, and then this listener never calls
        // finishLoadMore on the layout.
        if (!tabId.isNullOrEmpty()) {
            fragment.mainScope
                .launchSafe {
                    fragment.loadGoodsPage()
                }
                .attachCallback {
                    // Only the failure path calls layout.finishLoadMore(false); on success nothing here touches
                    // the layout.
                    layout.finishLoadMore(false)
                }
        }
    }
}
