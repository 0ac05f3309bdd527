/*
 * Reports the reply to the seckill request from SpikeDetailsPresenter.loadSpike to
 * onSecKillResult: true with the whole body on a reply, false with null on failure.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SpikeReqBean;
import com.welsatra.card.vip.net.bean.SpikeRespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class SpikeCallback implements ResultCallback<SpikeReqBean, RespBean<SpikeRespBean>> {
    final SpikeDetailsPresenter presenter;

    SpikeCallback(SpikeDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<SpikeReqBean, RespBean<SpikeRespBean>> call, Response<RespBean<SpikeRespBean>> response) {
        // The whole body is passed, not just its data, and no code or null check is made here.
        presenter.getValue().onSecKillResult(true, response.body());
    }

    @Override
    public void onFailure(Call<RespBean<SpikeRespBean>> call, Throwable e) {
        presenter.getValue().onSecKillResult(false, null);
    }
}
