/*
 * Closes the discount goods screen by finishing its host activity and reports the come-back event,
 * but only while an activity is attached.
 */
package com.welsatra.card.vip.fragments

import android.view.View
import com.ralradex.analytics.event.EventReportor

class DiscountGoodsCloseClickListener(private val fragment: DiscountGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        if(fragment.activity != null) {
            fragment.activity?.finish()
            EventReportor.GoodsDetailEvents.clickGoodsDetailComeBack()
        }
    }
}
