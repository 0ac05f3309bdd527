/*
 * Reports two analytics events for opening a goods item on its platform, tagged "tb".
 */
package com.welsatra.card.vip.activity

import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.ralradex.analytics.event.EventReportor

internal class GoodsDetailReportAction(private val activity: MultiPlatformGoodsDetailActivity)
    : (MultiPlatformGoods) -> Unit {

    override fun invoke(goods: MultiPlatformGoods) {
        // Source page and view come from the launching intent and are null when those extras are
        // absent.
        val sourcePage = activity.intent.getStringExtra("page")
        val sourceView = activity.intent.getStringExtra("view")
        EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(goods.platformGoodsId,
            "tb", sourcePage, sourceView)
        EventReportor.GoodsDetailEvents.clickStartOpenPlatform(goods.platformGoodsId, "tb")
    }
}
