package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.H;
import retrofit2.d_2;

/**
 * Forwards home data to the view. Any response is passed as success true, even when getData()
 * returns null; only onFailure passes false.
 */
class HomeDataCallback implements ResultCallback<Object, RespBean<HomeDataRespBean>>{
    final HomeFirstSubPresenter presenter;

    HomeDataCallback(HomeFirstSubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<HomeDataRespBean>> call, H<RespBean<HomeDataRespBean>> response) {
        presenter.getValue().onHomeDataLoaded(true, response.a().getData());
    }

    @Override
    public void onFailure(d_2<RespBean<HomeDataRespBean>> call, Throwable e) {
        presenter.getValue().onHomeDataLoaded(false, (HomeDataRespBean) null);
    }
}
