/*
 * Item click handler for the home fragment's navigation popup list. A tap switches the main pager
 * to the tapped position and then closes the popup.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class HomeFragmentItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final HomeFragment fragment;

    HomeFragmentItemClickListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The list position is used directly as the pager page index, so both must be in the same
        // order.
        fragment.mVpMain.setCurrentItem(position);
        fragment.moreNavPopup.dismiss();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // False leaves long presses unhandled.
        return false;
    }
}
