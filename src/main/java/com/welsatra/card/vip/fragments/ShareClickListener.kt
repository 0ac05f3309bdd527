/*
 * Click handler on the share dialog that reports analytics events for the fragment's goods, stores
 * the share URL on that goods and then calls callSuperUpdateButton. The dialog is dismissed only
 * when UserManager reports a Tb UID; otherwise it stays open after the click.
 */
package com.welsatra.card.vip.fragments

import android.os.Bundle
import android.view.View

import com.welsatra.card.vip.manager.UserManager
import com.ralradex.analytics.event.EventReportor

/**
 * 分享点击按钮事件
 */
internal class ShareClickListener(
    private val fragment: SeckillGoodsDetailFragment,
    private val shareUrl: String,
    private val dialog: lib.ui.dialog.DialogBuilder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.arguments != null) {
            val page = fragment.arguments!!.getString("page", null)
            val view = fragment.arguments!!.getString("view", null)

            // The from-page event is sent when either the page or the view argument is present.
            // The start event after it is sent on every click, even when arguments are null.
            if (page != null || view != null) {
                EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(
                    fragment.goods.platformGoodsId, fragment.goods.platformSortName, page, view
                )
            }
        }
        EventReportor.GoodsDetailEvents.clickStartOpenPlatform(
            fragment.goods.platformGoodsId, fragment.goods.platformSortName
        )
        fragment.goods.couponShareUrl = shareUrl
        fragment.callSuperUpdateButton()
        // Dismissal depends on the Tb UID check made after the button update, so users without one
        // keep the dialog on screen.
        if (UserManager.getInstance().hasTbUid()) {
            dialog.dismiss()
        }
    }

}
