/*
 * Scrolls the fragment's scroll view vertically to the goods-details text view's top, measured
 * from its parent, keeping x at 0.
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 普通商品-点击滚动到商品详情
 */
internal class NormalGoodsScrollToViewListener(
    private val fragment: NormalGoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.bindScrollListener()
            .smoothScrollTo(0, fragment.getGoodsDetailsTextView().top)
    }
}
