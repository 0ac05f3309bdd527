package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.UnbindActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.BaseReqBean;

public class UnbindPresenter extends ViewWrapper<UnbindActivity> {
    /**
     * Built with ApiClient.createService, so ApiErrorHandler checks its replies as for the other
     * presenters.
     */
    UserApi api =ApiClient.getInstance().createService(UserApi.class);

    public UnbindPresenter(@NonNull UnbindActivity value) {
        super(value);
    }
    public void unbind(){
        // The request carries a newly created BaseReqBean.
        api.unbindTaobao(new BaseReqBean()).enqueue(new UnbindCallback(this));
    }
}
