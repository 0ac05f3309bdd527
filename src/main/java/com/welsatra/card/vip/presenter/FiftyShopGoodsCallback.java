/*
 * Handles one page of tab goods requested by FiftyShopPresenter.loadTabGoods and advances that
 * presenter's paging state. After a reply with data, pageNo goes up by one and the context from
 * the data is saved for the next request.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class FiftyShopGoodsCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final FiftyShopPresenter presenter;

    FiftyShopGoodsCallback(FiftyShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if (response.body().getData() == null){
            presenter.getValue().onGoodsLoaded(false,null);
            return;
        }
        // Paging only advances on a reply with data; null data or a failure leaves pageNo and
        // context unchanged, so the same page is asked for again.
        presenter.pageNo++;
        try {
            // A throwable while reading the context is printed and swallowed, so the list still
            // reaches the view and the earlier context is kept.
            presenter.context = response.body().getData().getContext();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        presenter.getValue().onGoodsLoaded(true,response.body().getData().getList());

    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        presenter.getValue().onGoodsLoaded(false,null);

    }
}
