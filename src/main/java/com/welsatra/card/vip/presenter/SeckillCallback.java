/*
 * Reports the result of the seckill query sent by SpikeDetailsPresenter.loadSeckill to
 * onQuerySecKillResult, as a code plus the body.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.QuerySeckillRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ApiException;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class SeckillCallback implements ResultCallback<Object, RespBean<QuerySeckillRespBean>> {
    final SpikeDetailsPresenter presenter;

    SeckillCallback(SpikeDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<QuerySeckillRespBean>> call, Response<RespBean<QuerySeckillRespBean>> response) {
        // The view gets the code from the body together with the whole body, so it decides on that
        // code, not on a success flag.
        presenter.getValue().onQuerySecKillResult(response.body().getCode(), response.body());

    }

    @Override
    public void onFailure(Call<RespBean<QuerySeckillRespBean>> call, Throwable e) {
        // Only ApiException failures reach the view, with their code and a null body; any other
        // throwable produces no view call.
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            presenter.getValue().onQuerySecKillResult(ex.code(), null);
        }
    }
}
