/*
 * On tap it finishes the host activity and reports the come-back event, but only while the
 * fragment is attached.
 */
package com.welsatra.card.vip.fragments

import android.view.View

import com.ralradex.analytics.event.EventReportor

internal class CloseClickListener(val fragment: SeckillGoodsDetailFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (fragment.activity != null) {
            fragment.activity?.finish()
            EventReportor.GoodsDetailEvents.clickGoodsDetailComeBack()
        }
    }
}
