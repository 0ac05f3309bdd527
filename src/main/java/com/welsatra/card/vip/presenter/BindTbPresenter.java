/*
 * Builds a bind request from a Taobao uid and nick and sends it asynchronously through UserApi;
 * BindTaobaoCallback receives the reply and reports to the wrapped BindTbDialogActivity.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.BindTaobaoReqBean;
import net.torbeto.ServiceCall;

public class BindTbPresenter extends ViewWrapper<BindTbDialogActivity> {

    private UserApi api = ServiceCall.create(UserApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public BindTbPresenter(@NonNull BindTbDialogActivity value) {
        super(value);
    }

    public void bindTaobao(String tbUid, String tbNick) {
        BindTaobaoReqBean req = new BindTaobaoReqBean();
        req.setTb_uid(tbUid);
        req.setTb_nick(tbNick);

        // The same uid and nick also go to the callback, which writes them into the user info only
        // after the server accepts the bind.
        api.bindTaobao(req).enqueue(new BindTaobaoCallback(this, tbUid, tbNick));
    }
}
