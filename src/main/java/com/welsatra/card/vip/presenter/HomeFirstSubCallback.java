package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.H;
import retrofit2.d_2;

import java.util.List;

/**
 * Fills the home goods grid. It never advances the inherited page, so loadHomeGoods with refresh
 * false keeps sending the same page number.
 */
class HomeFirstSubCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final HomeFirstSubPresenter presenter;

    HomeFirstSubCallback(HomeFirstSubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, H<RespBean<MultiPlatformGoodsListResp>> response) {
        // The null-data path and the failure path both pass false with a null list.
        if(response.a().getData() == null){
            presenter.getValue().setupGoodsGrid(false, (List)null);
        }else {
            presenter.getValue().setupGoodsGrid(true, response.a().getData().getList());
        }
    }

    @Override
    public void onFailure(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().setupGoodsGrid(false, (List)null);
    }
}
