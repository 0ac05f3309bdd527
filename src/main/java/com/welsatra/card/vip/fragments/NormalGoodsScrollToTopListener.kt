/*
 * Smooth-scrolls the view returned by the fragment's bindScrollListener back to its origin (0, 0).
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 普通商品-点击滚动到顶部
 */
internal class NormalGoodsScrollToTopListener(
    private val fragment: NormalGoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.bindScrollListener().smoothScrollTo(0, 0)
    }
}
