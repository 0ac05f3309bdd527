/*
 * Handles the reply to the bind request that BindTbPresenter sends. On success it stores the
 * Taobao uid and nick in the shared user info from UserManager, then reports success with code 0
 * to the presenter's view. On failure it logs out of the Alibc session and reports the error code.
 */
package com.welsatra.card.vip.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.BindTaobaoReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ApiException;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class BindTaobaoCallback implements ResultCallback<BindTaobaoReqBean, RespBean> {
    final BindTbPresenter presenter;
    final String tbUid;
    final String tbNick;

    BindTaobaoCallback(BindTbPresenter presenter, String tbUid, String tbNick) {
        this.presenter = presenter;
        this.tbUid = tbUid;
        this.tbNick = tbNick;
    }

    @Override
    public void onResponse(RetryableCall<BindTaobaoReqBean, RespBean> call, Response<RespBean> response) {
        // Stores the values captured when the request was built, not values read from the response
        // body.
        UserManager.getInstance().getUserInfo().setTbUid(tbUid);
        UserManager.getInstance().getUserInfo().setTbNick(tbNick);

        presenter.getValue().onBindResult(true, 0);
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable e) {
        // The logout runs before the view is told, and its own outcome is ignored through
        // EmptyLoginCallback.
        AlibcLogin.getInstance().logout(new EmptyLoginCallback(this));
        presenter.getValue().onBindResult(false, ((ApiException) e).code());
    }
}
