/*
 * Starts the two login requests for LoginActivity. One is a token login wrapped in
 * LoginByPVSReqBean and answered by LoginByPvsCallback; the other is an SMS request for a phone
 * number, answered by SendSmsCallback. Each call builds a fresh request bean, and the presenter
 * keeps no state besides the API proxy.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.login.LoginActivity;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.LoginByPVSReqBean;
import com.welsatra.card.vip.net.bean.SendSmsReqBean;

public class LoginPresenter extends ViewWrapper<LoginActivity> {
    UserApi loginApi = ApiClient.getInstance().createService(UserApi.class);
    public LoginPresenter(@NonNull LoginActivity activity) {
        super(activity);
    }


    public void login(String token){
        LoginByPVSReqBean loginByPVSReqBean = new LoginByPVSReqBean();
        loginByPVSReqBean.setToken(token);
        loginApi.loginByPvs(loginByPVSReqBean).enqueue(new LoginByPvsCallback(this));
    }

    public void sendSms(String phone){
        SendSmsReqBean sendSmsReqBean = new SendSmsReqBean();
        sendSmsReqBean.setPhone(phone);
        // The phone is handed to the callback so the view learns which number the result belongs
        // to.
        loginApi.sendSms(sendSmsReqBean).enqueue(new SendSmsCallback(this, phone));
    }

}
