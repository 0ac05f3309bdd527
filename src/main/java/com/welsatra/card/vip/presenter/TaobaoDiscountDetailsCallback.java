/*
 * Shows recommended goods on the discount details fragment from the reply requested by
 * TaobaoDiscountDetailsPresenter. A body with data passes its list with true. Null data and a
 * failure both call showRecommended with false and null, so the view sees a single failure path.
 * No presenter state is touched.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoDiscountDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final TaobaoDiscountDetailsPresenter presenter;

    TaobaoDiscountDetailsCallback(TaobaoDiscountDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if(response.body().getData() == null){
            presenter.getValue().showRecommended(false, null);
        }else {
            presenter.getValue().showRecommended(true, response.body().getData().getList());
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().showRecommended(false, null);
    }
}
