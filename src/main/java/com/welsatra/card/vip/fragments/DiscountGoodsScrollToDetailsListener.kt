/*
 * Smoothly scrolls the scroll view vertically to the top offset of textGoodsDetails, keeping the
 * horizontal offset at zero.
 */
package com.welsatra.card.vip.fragments

import android.view.View

class DiscountGoodsScrollToDetailsListener(private val fragment: DiscountGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textGoodsDetails.top)
    }
}
