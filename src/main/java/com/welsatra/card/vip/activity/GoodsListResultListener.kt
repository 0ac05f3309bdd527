/*
 * Passes an activity result to the load state listener: the isInvValidShop flag calls onLoadEnd,
 * otherwise onLoadStart runs.
 */
package com.welsatra.card.vip.activity

import android.app.Activity
import android.content.Intent
import com.welsatra.card.vip.adapter.GoodsListAdapter
import com.ralradex.base.common.fragment.DelegateFragment

internal class GoodsListResultListener(private val callback: GoodsListAdapter.LoadStateListener)
    : DelegateFragment.OnActivityResultListener {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Canceled or other non-OK results are ignored and trigger neither callback.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data!!.getBooleanExtra("isInvValidShop", false)) {
            callback.onLoadEnd()
        } else {
            callback.onLoadStart()
        }
    }
}
