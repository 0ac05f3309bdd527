/*
 * Passes the home-data reply to the view behind HomeFirstSubPresenter through onHomeDataLoaded.
 * Success forwards the body's data with true. Failure forwards null with false, and the error
 * itself is not passed on.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class HomeDataCallback implements ResultCallback<Object, RespBean<HomeDataRespBean>>{
    final HomeFirstSubPresenter presenter;

    HomeDataCallback(HomeFirstSubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<HomeDataRespBean>> call, Response<RespBean<HomeDataRespBean>> response) {
        presenter.getValue().onHomeDataLoaded(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<HomeDataRespBean>> call, Throwable e) {
        // The cast fixes the static type of the null argument to HomeDataRespBean.
        presenter.getValue().onHomeDataLoaded(false, (HomeDataRespBean) null);
    }
}
