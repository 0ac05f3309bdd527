/*
 * Ends the refresh on its layout when invoked; the success flag does not change this.
 */
package com.welsatra.card.vip.fragments

import com.scwang.smartrefresh.layout.api.RefreshLayout

class RefreshFinishListenerB(private val refreshLayout: RefreshLayout): (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        refreshLayout.finishRefresh()
    }
}
