/*
 * Loads tab goods for the first bottom tab's tabId, and passes null to loadTabGoods when
 * bottomTabList is null or empty.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.net.bean.ShoppingRightIndexBean

/**
 * 按第一个底部标签加载商品
 */
internal class ShoppingRightTabCoroutine(
    private val fragment: ShoppingRightFragment,
    private val indexBean: ShoppingRightIndexBean
) {

    suspend fun run() {
        val tabId = indexBean.bottomTabList?.firstOrNull()?.tabId

        fragment.loadTabGoods(tabId)
    }
}
