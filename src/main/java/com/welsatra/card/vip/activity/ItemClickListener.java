package com.welsatra.card.vip.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * Picks a sub-tab from the "more" popup. The popup lists the same sub-tabs in the pager's order,
 * so the item position is the page index.
 */
class ItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final SubCategoryActivity activity;

    ItemClickListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        activity.mVpMain.setCurrentItem(position);
        activity.popupWindow.dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
