/*
 * Forwards every click, ignoring the possibly null view, to the fragment's notifyGoodsChanged.
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 普通商品-点击后检查
 */
internal class NormalGoodsClickListener(
    private val fragment: NormalGoodsDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.notifyGoodsChanged()
    }
}
