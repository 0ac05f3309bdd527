/*
 * Handles the result of a paged goods-list request for a web fragment. Both outcomes end the
 * refresh layout's load-more state when that layout exists. On success, the returned goods are
 * appended to the fragment's list and the header/footer adapter is notified of only the inserted
 * range. The page number then advances, and the response's context value becomes the fragment's
 * log event value.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;

class GoodsListCallback implements ResultCallback<GoodsListReqBean,
        RespBean<MultiPlatformGoodsListResp>> {

    final BaseWebViewFragment fragment;

    GoodsListCallback(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable t) {
        if(this.fragment.refreshLayout != null)
            this.fragment.refreshLayout.finishLoadMore(500);
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call,
                             final retrofit2.Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if(this.fragment.refreshLayout != null)
            this.fragment.refreshLayout.finishLoadMore(500);

        // The count is taken before appending so the inserted range is exact: 12 items before and
        // 20 after gives notifyItemRangeInserted(12, 8).
        int originalSize = this.fragment.headerFooterAdapter.getItemCount();

        this.fragment.recyclerView.scrollToPosition(-this.fragment.headerFooterAdapter.getHeaderCount());

        this.fragment.goodArray.addAll(response.body().getData().getList());
        this.fragment.headerFooterAdapter.notifyItemRangeInserted(originalSize
                , this.fragment.headerFooterAdapter.getItemCount() - originalSize);

        // The page number advances only here, so a failure leaves it unchanged.
        this.fragment.pageNumber ++;
        // Any throwable is printed and swallowed, so the appended goods and the advanced page
        // number stay in place.
        try {
            this.fragment.logEventValue = response.body().getData().getContext();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
