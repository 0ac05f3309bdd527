/*
 * Smooth-scrolls the fragment's scrollView back to (0, 0) on any click.
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 滑动至顶部
 */
class ZeroBuyScrollToTopListener(private val fragment: ZeroBuyGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.scrollView.smoothScrollTo(0,0)
}
