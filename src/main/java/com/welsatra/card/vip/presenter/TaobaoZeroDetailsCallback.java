/*
 * Shows the recommended goods list on TaobaoZeroDetailsFragment. It sends false with null when the
 * request fails or returns no data object.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.fragments.TaobaoZeroDetailsFragment;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class TaobaoZeroDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final TaobaoZeroDetailsPresenter presenter;

    TaobaoZeroDetailsCallback(TaobaoZeroDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // Only the data object is tested, so a non-null object with a null or empty list is still
        // shown as a success.
        if (response.body().getData() == null) {
            ((TaobaoZeroDetailsFragment) presenter.getValue()).showRecommended(false, null);
        } else {
            ((TaobaoZeroDetailsFragment) presenter.getValue()).showRecommended(true, response.body().getData().getList());
        }
    }

    /**
     * Failure details are dropped, and the fragment gets only the false flag.
     */
    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable throwable) {
        ((TaobaoZeroDetailsFragment) presenter.getValue()).showRecommended(false, null);
    }
}
