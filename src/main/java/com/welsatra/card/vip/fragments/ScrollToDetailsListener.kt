/*
 * Smoothly scrolls the fragment's scroll view to the top edge of its details heading.
 */
package com.welsatra.card.vip.fragments

import android.view.View

class ScrollToDetailsListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.scrollView.smoothScrollTo(0, fragment.textGoodsDetails.top)
}
