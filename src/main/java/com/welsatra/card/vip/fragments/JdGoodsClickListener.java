/*
 * Opens the details page of a tapped recommended JD item and reports the tap, tagging both with
 * the source "jd".
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.activity.NewBaseGoodsDetailsActivity;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.ralradex.analytics.event.EventReportor;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 京东推荐商品点击监听器
 * 
 * <p>点击推荐商品时跳转至对应商品详情页并上报埋点。</p>
 */
class JdGoodsClickListener implements MultiItemTypeAdapter.OnItemClickListener {

    /** 宿主 Fragment */
    final JdDetailsFragment fragment;
    /** 推荐商品列表 */
    final List goodsList;

    /**
     * 构造监听器
     * 
     * @param jdDetailsFragment 宿主 Fragment
     * @param list 推荐商品列表
     */
    JdGoodsClickListener(JdDetailsFragment jdDetailsFragment, List list) {
        this.fragment = jdDetailsFragment;
        // A raw list. The adapter's positions must index this same list, and each element must be
        // a GoodsResp, or the click throws ClassCastException.
        this.goodsList = list;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // The sku id is turned into a string. The report carries the fragment's current goodsId,
        // not the id of the tapped item.
        NewBaseGoodsDetailsActivity.startDetails(
                this.fragment.getActivity(),
                String.valueOf(((GoodsResp) this.goodsList.get(position)).getSkuId()),
                "jd"
        );
        // 埋点：推荐商品点击
        EventReportor.GoodsDetailEvents.clickRecommendGood(this.fragment.goodsId, "jd");
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
