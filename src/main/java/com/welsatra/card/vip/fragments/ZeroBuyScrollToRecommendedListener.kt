package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 0元购-点击滚动到相关推荐
 */
internal class ZeroBuyScrollToRecommendedListener(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : View.OnClickListener {

    /**
     * Scrolls vertically only, to relatedRecommendedTab's top offset within its parent.
     */
    override fun onClick(v: View?) {
        fragment.scrollView.smoothScrollTo(0, fragment.textRelatedRecommended.top)
    }
}
