/*
 * Every click, with v ignored and possibly null, opens the fragment's bottom dialog through
 * showBottomDialog.
 */
package com.welsatra.card.vip.fragments

import android.view.View

/**
 * 0元购-点击显示底部弹窗
 */
internal class ZeroBuyClickListener(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showBottomDialog()
    }
}
