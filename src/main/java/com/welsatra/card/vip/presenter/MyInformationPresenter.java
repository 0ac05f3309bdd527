/*
 * Sends an edited profile to the user API and lets MyInformationCallback report the outcome to the
 * activity.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.my.MyInformationActivity;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.UserInfo;

import net.torbeto.ServiceCall;

public class MyInformationPresenter extends ViewWrapper<MyInformationActivity> {
    private UserApi userApi = ServiceCall.create(UserApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);


    public MyInformationPresenter(@NonNull MyInformationActivity wrapper) {
        super(wrapper);
    }

    public void updateInformation(UserInfo.MyInformationBean bean) {
        // The bean is sent as given, with no retry setting, and each call creates a new callback
        // bound to this presenter.
        userApi.updateUserInfo(bean).enqueue(new MyInformationCallback(this));
    }
}
