/*
 * Delivers recommended goods from SpikeDetailsPresenter.loadRecommended to the fragment's
 * showRecommended. A reply with data passes true and the list from that data; a reply with null
 * data and a failed call both pass false with null.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class SpikeRecommendCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SpikeDetailsPresenter presenter;

    SpikeRecommendCallback(SpikeDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // Checking the data first keeps getList from being called on null when the call succeeds
        // without content.
        if (response.body().getData() == null) {
            presenter.getValue().showRecommended(false, null);
            return;
        }
        presenter.getValue().showRecommended(true, response.body().getData().getList());
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().showRecommended(false, null);
    }
}
