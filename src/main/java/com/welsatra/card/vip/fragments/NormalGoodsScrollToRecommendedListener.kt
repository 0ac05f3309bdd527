/*
 * Smoothly scrolls the view returned by bindScrollListener to the top offset of the related text
 * view.
 */
package com.welsatra.card.vip.fragments

import android.view.View

class NormalGoodsScrollToRecommendedListener(private val fragment: NormalGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.bindScrollListener().smoothScrollTo(0, fragment.getRelatedTextView().top)
    }
}
