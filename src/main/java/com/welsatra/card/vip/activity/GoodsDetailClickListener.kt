package com.welsatra.card.vip.activity

import android.view.View

internal class GoodsDetailClickListener(private val activity: MultiPlatformGoodsDetailActivity)
    : View.OnClickListener {

    /**
     * Closes the activity, whichever view was clicked.
     */
    override fun onClick(v: View?) {
        activity.finish()
    }
}
