/*
 * Every tap on the attached view calls notifyGoodsChanged on the normal goods fragment.
 */
package com.welsatra.card.vip.fragments

import android.view.View

class NormalGoodsDetailClickListener(private val fragment: NormalGoodsDetailFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.notifyGoodsChanged()
    }
}
