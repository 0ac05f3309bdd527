/*
 * Smoothly scrolls the seckill page to the top edge of its recommendations title.
 */
package com.welsatra.card.vip.fragments

import android.view.View

internal class SeckillScrollToRecommendedListener(val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textRelatedRecommended.top)
    }
}
