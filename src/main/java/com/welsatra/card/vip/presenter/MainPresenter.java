/*
 * Starts two background requests for the main activity: a token refresh whose result goes to
 * AutoLoginCallback, and an achievement-info fetch that AchievementCallback turns into the view's
 * onCashDialog call. Each call gets a network-retry setting before it is enqueued, with a backoff
 * delay that starts at 2000 and doubles on each attempt.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.LoginAttrReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;

import net.torbeto.ServiceCall;

public class MainPresenter extends ViewWrapper<MainActivity> {
    /**
     * This client comes from createService, which, like achievementApi, is wrapped by
     * ServiceCall.create with ApiErrorHandler.
     */
    UserApi userApi = ApiClient.getInstance().createService(UserApi.class);
    private MainApi achievementApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public MainPresenter(@NonNull final MainActivity wrapper) {
        super(wrapper);
    }

    public void loadUserInfo() {
        // The request body is a new, empty LoginAttrReqBean.
        ServiceCall<LoginAttrReqBean, RespBean<UserInfo>> call = userApi.refreshToken(new LoginAttrReqBean());
        // setNetworkRetry gets 10 and a LoginRetryDelay, which yields 2000, 4000 and 8000 for
        // attempts 1, 2 and 3.
        call.setNetworkRetry(10, new LoginRetryDelay(this));
        call.enqueue(new AutoLoginCallback(this));
    }

    public void loadAchievements() {
        ServiceCall<Object, RespBean<AchievementInfoRespBean>> call = achievementApi.getAchievementInfo();
        call.setNetworkRetry(10, new AchievementRetryDelay(this));
        call.enqueue(new AchievementCallback(this));
    }
}
