/*
 * Passes the zero-buy data loaded by ZeroBuyPresenter.loadZeroBuy to onTabDataLoaded: true with
 * the body data on a reply, false with null on failure.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.ZeroBuyBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class ZeroBuyCallback implements ResultCallback<Object, RespBean<ZeroBuyBean>> {
    final ZeroBuyPresenter presenter;

    ZeroBuyCallback(ZeroBuyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<RespBean<ZeroBuyBean>> call, Throwable e) {
        presenter.getValue().onTabDataLoaded(false, null);
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<ZeroBuyBean>> call, Response<RespBean<ZeroBuyBean>> response) {
        // Data is passed without a null check, so a reply with no data reaches the view as success
        // with null.
        presenter.getValue().onTabDataLoaded(true, response.body().getData());

    }
}
