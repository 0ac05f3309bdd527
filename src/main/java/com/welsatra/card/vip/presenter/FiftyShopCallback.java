/*
 * Passes the shop info reply from FiftyShopPresenter.loadShopInfo to the activity's
 * onBottomTabsLoaded. A nonzero body code returns without any view call, while a failed call
 * reports null.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.FiftyShopRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class FiftyShopCallback implements ResultCallback<Object, RespBean<FiftyShopRespBean>> {
    final FiftyShopPresenter presenter;

    FiftyShopCallback(FiftyShopPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<FiftyShopRespBean>> call, Response<RespBean<FiftyShopRespBean>> response) {
        // A reply whose code is not 0 leaves the view untouched, so the view gets no callback at
        // all for it.
        if (response == null || response.body().getCode() != 0) {
            return;
        }
        presenter.getValue().onBottomTabsLoaded(response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<FiftyShopRespBean>> call, Throwable e) {
        presenter.getValue().onBottomTabsLoaded(null);
    }
}
