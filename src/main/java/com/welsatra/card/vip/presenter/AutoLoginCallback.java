/*
 * Relays the result of an automatic login request to the view held by MainPresenter, then records
 * the outcome with MktManager under the "auto" label. On success, the user data from the response
 * body goes to onAutoLogin with a null message. On failure, the data is null and the throwable's
 * message is passed instead.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.LoginAttrReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.ralradex.base.mkt.MktManager;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class AutoLoginCallback implements ResultCallback<LoginAttrReqBean, RespBean<UserInfo>>{
    final MainPresenter presenter;

    AutoLoginCallback(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<LoginAttrReqBean, RespBean<UserInfo>> call, Response<RespBean<UserInfo>> response) {
        // In both branches the view is notified before the login is reported.
        presenter.getValue().onAutoLogin(true, response.body().getData(), null);
        MktManager.getInstance().reportLogin("auto", true);
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable e) {
        presenter.getValue().onAutoLogin(false, null, e.getMessage());
        MktManager.getInstance().reportLogin("auto", false);
    }
}
