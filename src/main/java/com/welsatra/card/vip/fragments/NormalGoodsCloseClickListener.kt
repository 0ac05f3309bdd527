/*
 * Closes the normal goods screen by finishing its activity, if there is one, and always reports
 * the come-back event.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.ralradex.analytics.event.EventReportor

class NormalGoodsCloseClickListener(private val fragment: NormalGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.finish()
        EventReportor.GoodsDetailEvents.clickGoodsDetailComeBack()
    }
}
