package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RecommendedGoodsReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.H;
import retrofit2.d_2;

/**
 * Passes recommended goods to the detail fragment. It keeps no paging state, so a response only
 * updates the view.
 */
class TaobaoDiscountDetailsCallback implements ResultCallback<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final TaobaoDiscountDetailsPresenter presenter;

    TaobaoDiscountDetailsCallback(TaobaoDiscountDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<RecommendedGoodsReqBean, RespBean<MultiPlatformGoodsListResp>> call, H<RespBean<MultiPlatformGoodsListResp>> response) {
        // Missing data and call failure both reach showRecommended as false with a null list.
        if(response.a().getData() == null){
            presenter.getValue().showRecommended(false, null);
        }else {
            presenter.getValue().showRecommended(true, response.a().getData().getList());
        }
    }

    @Override
    public void onFailure(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().showRecommended(false, null);
    }
}
