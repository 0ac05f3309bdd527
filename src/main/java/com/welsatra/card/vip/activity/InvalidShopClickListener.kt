/*
 * On click, dismisses the dialog and closes the goods detail screen with an OK result carrying the
 * isInvValidShop flag.
 */
package com.welsatra.card.vip.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import lib.ui.dialog.DialogBuilder

internal class InvalidShopClickListener(private val activity: MultiPlatformGoodsDetailActivity,
                                        private val dialog: DialogBuilder) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        Intent().apply {
            putExtra("isInvValidShop", true)
            // The result is set before finish so that the caller receives it.
            activity.setResult(Activity.RESULT_OK, this)
        }
        activity.finish()
    }
}
