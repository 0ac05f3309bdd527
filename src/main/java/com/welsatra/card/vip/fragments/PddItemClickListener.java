/*
 * Opens the detail page for a tapped row of a PDD goods list, looking the goods up by adapter
 * position in the fragment's goods field.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A tap on a PDD search row opens that goods' detail page.
 */
class PddItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final PddShopFragment fragment;

    PddItemClickListener(PddShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes fragment.goods directly, so that list must hold the adapter's rows in
        // the same order; "pdd" tags the platform.
        NewBaseGoodsDetailsActivity.startDetails(fragment.getActivity(),
                fragment.goods.get(position).getGoods_id(), "pdd");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
