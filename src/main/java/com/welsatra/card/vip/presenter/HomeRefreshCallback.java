/*
 * Completes the load started by HomePresenter.loadHome, always dismissing the loading dialog first
 * and then calling onTabsLoaded on the fragment. Success passes the response data with true.
 * Failure passes null with false and drops the error.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.HomeDataRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class HomeRefreshCallback implements ResultCallback<Object, RespBean<HomeDataRespBean>>{
    final HomePresenter presenter;

    HomeRefreshCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<HomeDataRespBean>> call, Response<RespBean<HomeDataRespBean>> response) {
        // Dismissing before onTabsLoaded means the indicator is gone whatever the tab handling
        // then does.
        presenter.getValue().dismissLoadingDialog();
        presenter.getValue().onTabsLoaded(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<HomeDataRespBean>> call, Throwable e) {
        presenter.getValue().dismissLoadingDialog();
        presenter.getValue().onTabsLoaded(false, (HomeDataRespBean)null);
    }
}
