/*
 * Handles taps on a recommended-entry list: each tap reports a click numbered from one and shifted
 * by offset, then passes the tapped SetBean.Item to the fragment's handleEntryItem. Long presses
 * are not consumed.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.bean.SetBean;
import com.ralradex.analytics.event.EventReportor;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

class HomeRecommendClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final HomeFirstSubFragment fragment;
    final List items;
    final int offset;

    HomeRecommendClickListener(HomeFirstSubFragment fragment, List items, int offset) {
        this.fragment = fragment;
        this.items = items;
        this.offset = offset;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        SetBean.Item item = (SetBean.Item) this.items.get(position);
        // position is zero-based, so with offset 4 the first item reports 5.
        EventReportor.HomeEvents.clickTopButton(this.offset + position + 1);
        this.fragment.handleEntryItem(item);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
