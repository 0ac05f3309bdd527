/*
 * Fills the rv_main recycler view of a popup's content with notice texts, one row per notice,
 * using the fragment's activity for the layout manager and view holders.
 */
package com.welsatra.card.vip.fragments

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welsatra.card.vip.R
import com.welsatra.card.vip.utils.PromoTexts
import com.welsatra.card.vip.widget.popup.ActionPopup
import com.zhy.adapter.recyclerview.base.ViewHolder

internal class FiftyBuyRecyclerSetup(private val fragment: FiftyBuyGoodsDetailFragment) : ActionPopup.ActionPopupBuilder.ContentCallback {
    override fun onContentReady(rootView: View) {
        // The notices are read once per content-ready call and captured by the adapter below,
        // which uses them for both the item count and binding.
        val notices = PromoTexts.getNotices()
        val recyclerView: RecyclerView = rootView.findViewById(R.id.rv_main)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(fragment.activity)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int {
                return notices.size
            }

            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.half_price_buy_notice_layout, viewGroup, false)
                return ViewHolder.createViewHolder(fragment.activity, view)
            }

            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
                // The cast assumes the notice row layout's root view is a TextView; any other root
                // type throws ClassCastException at bind time.
                val itemView = viewHolder.itemView as TextView
                itemView.text = notices[position]
            }
        }
    }
}
