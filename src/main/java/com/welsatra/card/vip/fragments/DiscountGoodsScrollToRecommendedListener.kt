/*
 * Smoothly scrolls the scroll view vertically to the top offset of textRelatedRecommended, with
 * horizontal offset zero.
 */
package com.welsatra.card.vip.fragments

import android.view.View

class DiscountGoodsScrollToRecommendedListener(private val fragment: DiscountGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textRelatedRecommended.top)
    }
}
