package com.welsatra.card.vip.fragments

import android.app.Activity
import com.welsatra.card.vip.bean.MultiPlatformGoods
import com.ralradex.analytics.event.EventReportor

/**
 * A related goods row under the detail was tapped. GoodsListAdapter opens that item's detail page
 * itself once its click listeners have run, so this only reports the tap, tagged with the goods
 * this page shows, as the other detail pages do.
 */
fun IGoodsDetailsFragment.jumpToDetails(activity: Activity, item: MultiPlatformGoods) {
    EventReportor.GoodsDetailEvents.clickRecommendGood(goods.platformGoodsId, goods.platformSortName)
}
