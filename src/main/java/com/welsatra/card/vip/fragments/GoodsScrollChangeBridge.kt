/*
 * Forwards only the new and old vertical positions from CustomScrollView to the fragment's
 * applyScrollOffset.
 */
package com.welsatra.card.vip.fragments

import com.welsatra.card.vip.utils.CustomScrollView

class GoodsScrollChangeBridge(private val fragment: IGoodsDetailsFragment): CustomScrollView.OnScrollChangeListener {

    override fun onScrollChange(x: Int, y: Int, oldX: Int, oldY: Int) {
        fragment.applyScrollOffset(y, oldY)
    }
}
