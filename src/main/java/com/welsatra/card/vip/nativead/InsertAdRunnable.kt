/*
 * Posted by NativeAdDelegate to reserve an ad slot one past the bound position and notify the
 * adapter of the insert.
 */
package com.welsatra.card.vip.nativead

import com.welsatra.card.vip.adapter.GoodsListAdapter

class InsertAdRunnable(private val owner: NativeAdDelegate, private val position: Int, private val adapter: GoodsListAdapter): Runnable {
    override fun run() {
        val adPst = position + 1
        owner.getLoadingPositions().run {
            val loadSizeInner = this
            // Rechecked at run time because other inserts may have queued meanwhile: with the last
            // slot at 9 and an interval of 8, slot 16 is dropped and slot 17 is kept.
            if (loadSizeInner.size() > 0 && adPst - loadSizeInner.keyAt(loadSizeInner.size() - 1) < owner.getMinInterval()) {
                return@run
            }
            loadSizeInner.put(adPst, owner.getPlaceholder())
            adapter.notifyItemInsertedAt(adPst)
        }
    }
}
