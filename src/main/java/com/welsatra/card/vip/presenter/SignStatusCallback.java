/*
 * Turns the sign-status response into the view's updateSignStatus call. It sends true with the
 * status data only when the response, the body, the success flag and the data are all present, and
 * false with null otherwise.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.SignStatusResp;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class SignStatusCallback implements ResultCallback<Object, SignStatusResp> {
    final MyFragmentPresenter presenter;

    SignStatusCallback(MyFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, SignStatusResp> call, Response<SignStatusResp> response) {
        // The checks run in order, so each later call happens only after the earlier value has
        // proved non-null.
        if (response == null || response.body() == null || !response.body().isSuccess()
                || response.body().getData() == null) {
            presenter.getValue().updateSignStatus(false, (SignStatusResp.Status) null);
        } else {
            presenter.getValue().updateSignStatus(true, response.body().getData());
        }
    }

    @Override
    public void onFailure(Call<SignStatusResp> call, Throwable throwable) {
        presenter.getValue().updateSignStatus(false, (SignStatusResp.Status) null);
    }
}
