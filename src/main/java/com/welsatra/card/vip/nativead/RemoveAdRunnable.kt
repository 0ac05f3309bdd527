/*
 * Drops a reserved ad slot and notifies the adapter of its removal; the keys of later slots are
 * left as they are.
 */
package com.welsatra.card.vip.nativead

import com.welsatra.card.vip.adapter.GoodsListAdapter

class RemoveAdRunnable(private val owner: NativeAdDelegate, private val position: Int, private val adapter: GoodsListAdapter): Runnable {
    override fun run() {
        owner.getLoadingPositions().remove(position)
        adapter.notifyItemRemovedAt(position)
    }
}
