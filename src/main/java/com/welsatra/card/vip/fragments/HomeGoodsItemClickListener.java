/*
 * Opens a goods detail screen when a home list item is clicked, passing the goods id, its context
 * and a RemoveGoodsCallback that can later drop that item; long clicks are left unhandled.
 */
package com.welsatra.card.vip.fragments;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.activity.MultiPlatformGoodsDetailActivity;
import com.welsatra.card.vip.bean.MultiPlatformGoods;
import com.welsatra.card.vip.utils.ActivityUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

class HomeGoodsItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final HomeFirstSubFragment fragment ;
    /**
     * Raw list shared with the fragment's adapter; RemoveGoodsCallback removes from it, and each
     * entry is cast to MultiPlatformGoods.
     */
    final List items;

    HomeGoodsItemClickListener(HomeFirstSubFragment homeFirstSubFragment, List list) {
        this.fragment = homeFirstSubFragment;
        this.items = list;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // With no activity reachable from the clicked view, the click does nothing.
        FragmentActivity activity = ActivityUtil.asFragmentActivity(view.getContext());
        if (activity != null) {
            // i is the adapter position at click time, and the callback keeps this same index.
            MultiPlatformGoods goods = (MultiPlatformGoods) this.items.get(i);
            MultiPlatformGoodsDetailActivity.startWithListener(activity, goods.getGoodsId(), goods.getContext(), new RemoveGoodsCallback(this, i));
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // Returning false leaves the long click unconsumed.
        return false;
    }
}
