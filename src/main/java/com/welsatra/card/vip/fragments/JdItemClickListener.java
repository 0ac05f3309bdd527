/*
 * Opens the JD detail page for a tapped search row, looking the row's goods up in the fragment's
 * list and passing its sku id with the "jd" tag.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A tap on a JD search row opens that goods' detail page.
 */
class JdItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final JdShopFragment fragment;

    JdItemClickListener(JdShopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // position indexes fragment.goods directly, so adapter rows must line up with that list;
        // any header row would shift every index.
        NewBaseGoodsDetailsActivity.startDetails(fragment.getActivity(),
                String.valueOf(fragment.goods.get(position).getSkuId()), "jd");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
