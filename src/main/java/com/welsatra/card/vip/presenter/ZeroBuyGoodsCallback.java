/*
 * Passes the goods of a popup tab, requested by ZeroBuyPresenter.loadPopupGoods, to onGoodsLoaded:
 * true with the list from the body data on a reply, false with null on failure.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class ZeroBuyGoodsCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final ZeroBuyPresenter presenter;

    ZeroBuyGoodsCallback(ZeroBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // No paging state is updated here; each reply is handed on as one whole page.
        presenter.getValue().onGoodsLoaded(true,response.body().getData().getList());
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().onGoodsLoaded(false,null);
    }
}
