/*
 * Turns a tap on a shop icon into the fragment's icon handling plus a top-button analytics event,
 * and leaves long presses unhandled.
 */
package com.welsatra.card.vip.fragments

import android.support.v7.widget.RecyclerView
import android.view.View

import com.welsatra.card.vip.bean.SetBean
import com.ralradex.analytics.event.EventReportor
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

/**
 * 商城右值图标点击回调实现类.
 *
 */
class ShoppingRightItemClickListener(
    private val fragment: ShoppingRightFragment
) : MultiItemTypeAdapter.OnItemClickListener {

    override fun onItemClick(
        view: View,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The adapter position indexes mIconList directly, so the list must match the adapter's
        // items, and any entry that is not a SetBean.Item throws a ClassCastException.
        val bean = fragment.mIconList[position] as SetBean.Item
        fragment.handleIconClick(bean)
        // The position is sent one-based, so the first icon reports 1.
        EventReportor.ShopEvents.clickShopTopButton(position + 1, bean.id)
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onItemLongClick(
        view: View,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = false
}
