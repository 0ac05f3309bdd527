/*
 * Routes a tap on the style-4 banner to the fragment's handleBannerClick with
 * quarteredPromotionList and the tapped index, ignoring bean, then logs a click event.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.adapter.ImageAdapter
import com.welsatra.card.vip.bean.BannerBean
import com.ralradex.analytics.EventParams
import com.ralradex.analytics.event.EventReportor

/**
 * 样式4的广告条
 */
internal class ShoppingRightBannerClickListener2(
    private val fragment: ShoppingRightFragment,
) : ImageAdapter.ImageClickListener {
    override fun onImageClick(bean: BannerBean, i: Int) {
        // Throws NullPointerException if quarteredPromotionList is null when the tap arrives.
        fragment.handleBannerClick(fragment.quarteredPromotionList!!, i)
        // banner_id is one-based: index 0 reports "1".
        EventReportor.clickBanner(
            "shop_page_4_banner",
            "client://shop_privilege_view/",
            EventParams("banner_id", (i + 1).toString())
        )
    }
}
