/*
 * Handles a half-section banner tap: the fragment acts on its promotion list at the tapped
 * position, then analytics records a one-based banner id.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.adapter.ImageAdapter
import com.welsatra.card.vip.bean.BannerBean
import com.ralradex.analytics.EventParams
import com.ralradex.analytics.event.EventReportor

/**
 * 商城半版块轮播图点击回调实现类.
 *
 */
class ShoppingRightBannerClickListener(private val fragment: ShoppingRightFragment) : ImageAdapter.ImageClickListener {

    override fun onImageClick(
        bean: BannerBean,
        position: Int
    ) {
        val data = fragment.halfPromotionList
        // halfPromotionList must be set before any banner tap, or this throws before the event is
        // reported.
        fragment.handleBannerClick(data!!, position)
        EventReportor.clickBanner(
            "shop_page_2_banner",
            "client://shop_privilege_view/",
            EventParams("banner_id", (position + 1).toString())
        )
    }
}
