/*
 * Reports to the login view whether the SMS request succeeded, always naming the phone number it
 * was made for. Any reply delivered to onResponse counts as success with a null message, and the
 * body is never read. A failure passes the throwable's message instead.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class SendSmsCallback implements ResultCallback<SendSmsReqBean, RespBean>{
    final LoginPresenter presenter;
    final String phone;

    SendSmsCallback(LoginPresenter presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onResponse(RetryableCall<SendSmsReqBean, RespBean> call, Response<RespBean> response) {
        presenter.getValue().onCaptchaSent(phone, true, null);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable e) {
        presenter.getValue().onCaptchaSent(phone, false, e.getMessage());
    }
}
