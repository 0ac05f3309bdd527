/*
 * Smoothly scrolls the seckill page to the top edge of its details title.
 */
package com.welsatra.card.vip.fragments

import android.view.View

internal class SeckillScrollToDetailsListener(val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textGoodsDetails.top)
    }
}
