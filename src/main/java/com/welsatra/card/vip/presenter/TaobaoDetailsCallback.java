/*
 * Shows the recommended goods list for a product detail screen in TaobaoDetailsFragment. It
 * reports false with null when the request fails or returns no data.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.fragments.TaobaoDetailsFragment;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class TaobaoDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final TaobaoDetailsPresenter presenter;

    TaobaoDetailsCallback(TaobaoDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // Only the data object is checked, so a non-null data object is shown as a success even if
        // its list is null or empty.
        if (response.body().getData() == null) {
            ((TaobaoDetailsFragment) presenter.getValue()).showRecommended(false, null);
        } else {
            ((TaobaoDetailsFragment) presenter.getValue()).showRecommended(true, response.body().getData().getList());
        }
    }

    /**
     * The throwable is not passed on, so the fragment only learns that loading failed.
     */
    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable throwable) {
        ((TaobaoDetailsFragment) presenter.getValue()).showRecommended(false, null);
    }
}
