/*
 * Delivers one search page to the presenter's view. onResponse passes the list along with the
 * keyword captured when the call was sent, and both a missing list and a failed call end in the
 * same retry message.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands a Taobao search page to the list. Missing data or list counts as a failure, as in
 * SearchPresenter.
 */
class TaobaoShopSearchCallback implements ResultCallback<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final TaobaoShopPresenter presenter;
    /**
     * Captured at send time, so a later edit to the shared request object does not change which
     * keyword the result is shown under.
     */
    final String keyword;

    TaobaoShopSearchCallback(TaobaoShopPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(RetryableCall<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        MultiPlatformGoodsListResp data = response.body().getData();
        if (data == null || data.getList() == null) {
            presenter.getValue().onRequestFailed("加载失败,请重试!");
        } else {
            // Both null checks have passed at this point, so an empty list still counts as loaded
            // rather than failed.
            presenter.getValue().onGoodsLoaded(keyword, data.getList(), 0);
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable throwable) {
        presenter.getValue().onRequestFailed("加载失败,请重试!");
    }
}
