/*
 * Finishes the host activity on tap, then logs the goods-detail come-back event.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.ralradex.analytics.event.EventReportor

/**
 * 0元购-点击关闭
 */
internal class ZeroBuyCloseClickListener(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A detached fragment has no activity, so nothing is finished or logged.
        if (fragment.activity != null) {
            fragment.activity?.finish()
            EventReportor.GoodsDetailEvents.clickGoodsDetailComeBack()
        }
    }
}
