package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.SignStatusResp;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.H;
import retrofit2.d_2;

/**
 * Reports sign status to the HomePresenter view.
 */
class SignStatusCallback2 implements ResultCallback<Object, SignStatusResp>{
    final HomePresenter presenter;

    SignStatusCallback2(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, SignStatusResp> call, H<SignStatusResp> response) {
        // Every step is null-checked, and isSuccess() must also hold. Otherwise the view gets
        // false with a null status, just as on failure.
        if(response != null && response.a() != null && response.a().isSuccess() &&
                response.a().getData() != null){
            presenter.getValue().onSignStatusLoaded(true, response.a().getData());
        }else {
            presenter.getValue().onSignStatusLoaded(false, (SignStatusResp.Status) null);
        }
    }

    @Override
    public void onFailure(d_2<SignStatusResp> call, Throwable e) {
        presenter.getValue().onSignStatusLoaded(false, (SignStatusResp.Status) null);
    }
}
