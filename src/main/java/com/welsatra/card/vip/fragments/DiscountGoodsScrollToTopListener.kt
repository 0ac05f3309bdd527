/*
 * Smoothly scrolls the discount goods scroll view back to its origin.
 */
package com.welsatra.card.vip.fragments

import android.view.View

class DiscountGoodsScrollToTopListener(private val fragment: DiscountGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, 0)
    }
}
