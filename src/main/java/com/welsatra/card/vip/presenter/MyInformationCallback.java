/*
 * Reports the result of a user-info update to MyInformationActivity.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.my.MyInformationActivity;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class MyInformationCallback implements ResultCallback<UserInfo.MyInformationBean, RespBean> {
    final MyInformationPresenter presenter;

    MyInformationCallback(MyInformationPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * On a response the whole Response object is passed, so the activity reads the status and body
     * itself. No success check is made here.
     */
    @Override
    public void onResponse(RetryableCall<UserInfo.MyInformationBean, RespBean> call, Response<RespBean> response) {
        ((MyInformationActivity) presenter.getValue()).onUpdateUserResult(true, response);
    }

    /**
     * On failure the throwable is dropped, and the activity gets false with null.
     */
    @Override
    public void onFailure(Call<RespBean> call, Throwable throwable) {
        ((MyInformationActivity) presenter.getValue()).onUpdateUserResult(false, null);
    }
}
