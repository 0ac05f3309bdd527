/*
 * Turns a sign-status reply into a single onGetSignStatus call on the home fragment. Data is
 * passed on only when the response, its body, the body's success flag and its data all pass the
 * checks. Any other reply, and any failure, reports false with null.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.SignStatusResp;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class HomeSignStatusCallback implements ResultCallback<Object, SignStatusResp>{
    final HomePresenter presenter;

    HomeSignStatusCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, SignStatusResp> call, Response<SignStatusResp> response) {
        // The checks short-circuit left to right, so a null response or body never reaches
        // isSuccess or getData.
        if(response != null && response.body() != null && response.body().isSuccess() &&
                response.body().getData() != null){
            presenter.getValue().onGetSignStatus(true, response.body().getData());
        }else {
            presenter.getValue().onGetSignStatus(false, (SignStatusResp.Status) null);
        }
    }

    @Override
    public void onFailure(Call<SignStatusResp> call, Throwable e) {
        presenter.getValue().onGetSignStatus(false, (SignStatusResp.Status) null);
    }
}
