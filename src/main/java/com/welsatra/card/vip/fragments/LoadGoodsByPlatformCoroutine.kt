/*
 * Picks a loader by goods.platform: 1 and 4 load recommendations, 2 and 3 run searches, and any
 * other value does nothing.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.bean.MultiPlatformGoods

suspend fun IGoodsDetailsFragment.loadGoodsByPlatformCoroutine(goods: MultiPlatformGoods) {
    when(goods.platform) {
        1 -> loadRecommendedGoods()
        2 -> searchJdGoods()
        3 -> searchPddGoods()
        4 -> loadRecommendedGoods()
    }
}
