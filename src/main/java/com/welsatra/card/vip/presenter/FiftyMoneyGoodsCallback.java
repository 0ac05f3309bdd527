/*
 * Delivers a recommended-goods reply to the view of a FiftyMoneyShopPresenter through
 * showRecommended. A body with null data and a failed call both give showRecommended(false, null);
 * otherwise the list from the data is passed with true.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class FiftyMoneyGoodsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final FiftyMoneyShopPresenter presenter;

    FiftyMoneyGoodsCallback(FiftyMoneyShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // A successful call can still carry no data, so this check keeps getList from being called
        // on null.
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
