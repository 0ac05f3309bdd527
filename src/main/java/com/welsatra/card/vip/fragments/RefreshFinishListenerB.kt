package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.a.j

class RefreshFinishListenerB(private val refreshLayout: j): (Boolean) -> Unit {

    /**
     * Does the same thing whether the fetch reported success or failure.
     */
    override fun invoke(success: Boolean) {
        refreshLayout.a()
    }
}
