/*
 * Reports the unbind request from UnbindPresenter to onUnbindResult: true with a null message on a
 * reply, false with the throwable's message on failure.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.BaseReqBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class UnbindCallback implements ResultCallback<BaseReqBean, RespBean> {
    final UnbindPresenter presenter;

    UnbindCallback(UnbindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<BaseReqBean, RespBean> call, Response<RespBean> response) {
        // The reply body is not read, so any reply counts as success.
        presenter.getValue().onUnbindResult(true, null);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable e) {
        presenter.getValue().onUnbindResult(false, e.getMessage());
    }
}
