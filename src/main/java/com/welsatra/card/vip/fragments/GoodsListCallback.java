package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.c_2;
import net.torbeto.j;

import retrofit2.d_2;

class GoodsListCallback implements j<GoodsListReqBean,
        RespBean<MultiPlatformGoodsListResp>> {

    final BaseWebViewFragment fragment;

    GoodsListCallback(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        // On failure the refresh layout is still called if present. The page number, list and
        // context stay unchanged.
        if(this.fragment.refreshLayout != null)
            this.fragment.refreshLayout.a(500);
    }

    @Override
    public void a(c_2<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call,
                             final retrofit2.H<RespBean<MultiPlatformGoodsListResp>> response) {
        if(this.fragment.refreshLayout != null)
            this.fragment.refreshLayout.a(500);

        // The count is taken before adding. If the adapter grows from 12 to 22 items, 10
        // insertions are notified starting at position 12.
        int originalSize = this.fragment.headerFooterAdapter.getItemCount();

        this.fragment.recyclerView.scrollToPosition(-this.fragment.headerFooterAdapter.d());

        this.fragment.goodsList.addAll(response.a().getData().getList());
        this.fragment.headerFooterAdapter.notifyItemRangeInserted(originalSize
                , this.fragment.headerFooterAdapter.getItemCount() - originalSize);

        // The page advances only on success. A failure reading the context is logged without
        // undoing the page change.
        this.fragment.pageNumber ++;
        try {
            this.fragment.goodsContext = response.a().getData().getContext();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
