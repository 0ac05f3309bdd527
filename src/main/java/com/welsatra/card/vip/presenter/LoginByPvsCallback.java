/*
 * Handles the reply to LoginPresenter.login, recording each outcome twice: once through
 * EventReportor as a one-click login result and once through MktManager under the "PVS" label. The
 * view's onLoginResult is called between the two. Success passes the user data and a null message;
 * failure passes null data and the throwable's message.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.LoginByPVSReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.mkt.MktManager;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class LoginByPvsCallback implements ResultCallback<LoginByPVSReqBean, RespBean<UserInfo>>{
    final LoginPresenter presenter;

    LoginByPvsCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<LoginByPVSReqBean, RespBean<UserInfo>> call, Response<RespBean<UserInfo>> response) {
        EventReportor.LoginEvents.reportOneClickLoginResult(true);
        presenter.getValue().onLoginResult(true, response.body().getData(), null);
        MktManager.getInstance().reportLogin("PVS", true);
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable e) {
        EventReportor.LoginEvents.reportOneClickLoginResult(false);
        // The order is the same in both branches: event report, view, then MktManager.
        presenter.getValue().onLoginResult(false, null, e.getMessage());
        MktManager.getInstance().reportLogin("PVS", false);
    }
}
