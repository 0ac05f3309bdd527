/*
 * Fills the action popup's content once it is ready by listing PromoTexts.getFaqs() in the rv_main
 * RecyclerView through a ZeroRuleAdapter.
 */
package com.welsatra.card.vip.fragments

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.welsatra.card.vip.R
import com.welsatra.card.vip.adapter.ZeroRuleAdapter
import com.welsatra.card.vip.utils.PromoTexts
import com.welsatra.card.vip.widget.popup.ActionPopup

/**
 * 0元购-规则列表界面
 */
internal class ZeroRuleListInitializer(
    private val fragment: ZeroBuyGoodsDetailFragment,
) : ActionPopup.ActionPopupBuilder.ContentCallback {

    override fun onContentReady(cv: View) {
        val rv = cv.findViewById<RecyclerView>(R.id.rv_main)
        // Changes to the adapter's contents will not trigger a re-measure of the RecyclerView
        // itself.
        rv.setHasFixedSize(true)
        val adapter = ZeroRuleAdapter(PromoTexts.getFaqs())
        // The default orientation is vertical.
        rv.layoutManager = LinearLayoutManager(fragment.activity)
        rv.adapter = adapter
    }
}
