/*
 * Opens the detail page of a tapped similar-goods row and reports the click under fragment.goodsId
 * rather than the tapped goods' id.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.bean.PDDBean;
import com.ralradex.analytics.event.EventReportor;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * A tap on a similar PDD goods row opens that goods' detail page and reports the click.
 */
class RecommendedItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    final PddDetailsFragment fragment;
    final List<PDDBean.PddChildBean> goodsList;

    RecommendedItemClickListener(PddDetailsFragment fragment, List<PDDBean.PddChildBean> goodsList) {
        this.fragment = fragment;
        // The list is kept by reference and indexed by adapter position, so it must be the same
        // list, in the same order, that the adapter displays.
        this.goodsList = goodsList;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        NewBaseGoodsDetailsActivity.startDetails(fragment.getActivity(),
                goodsList.get(position).getGoods_id(), "pdd");
        // The event carries fragment.goodsId, the page's own goods, not the clicked one; the
        // report is sent after the navigation call.
        EventReportor.GoodsDetailEvents.clickRecommendGood(fragment.goodsId, "pdd");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }
}
