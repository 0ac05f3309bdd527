/*
 * Feeds a goods-list reply into the home grid through setupGoodsGrid on the view of
 * HomeFirstSubPresenter. A reply with data passes its list with true, while null data or a failure
 * passes null with false. Unlike GoodsListCallback, it changes no paging fields on the presenter.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

import java.util.List;

class HomeFirstSubCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final HomeFirstSubPresenter presenter;

    HomeFirstSubCallback(HomeFirstSubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if(response.body().getData() == null){
            // The raw List cast fixes the static type of the null argument for the call.
            presenter.getValue().setupGoodsGrid(false, (List)null);
        }else {
            presenter.getValue().setupGoodsGrid(true, response.body().getData().getList());
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().setupGoodsGrid(false, (List)null);
    }
}
