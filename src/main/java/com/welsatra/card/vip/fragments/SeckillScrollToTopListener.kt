/*
 * Smoothly scrolls the seckill page's scroll view back to the very top.
 */
package com.welsatra.card.vip.fragments

import android.view.View

internal class SeckillScrollToTopListener(val fragment: SeckillGoodsDetailFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.scrollView.smoothScrollTo(0, 0)
    }
}
