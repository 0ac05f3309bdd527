/*
 * Completes a user info request. A response hands the body's data to UserManager.login and then
 * reports success with that data to the optional listener. A failure reports false with the
 * error's message and no data.
 */
package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UserInfo;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class UserInfoRequestCallback implements ResultCallback<Object, RespBean<UserInfo>> {
    final UserManager.UserInfoCallback listener;
    final UserManager userManager;

    UserInfoRequestCallback(UserManager userManager, UserManager.UserInfoCallback userInfoCallback) {
        this.userManager = userManager;
        this.listener = userInfoCallback;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<UserInfo>> retryableCall, Response<RespBean<UserInfo>> h) {
        // Unlike the achievement callbacks, neither the body nor the response code is checked, so
        // every delivered response is treated as success.
        this.userManager.login(h.body().getData());
        UserManager.UserInfoCallback userInfoCallback = this.listener;
        if (userInfoCallback != null) {
            userInfoCallback.onResult(true, h.body().getData(), null);
        }
    }

    @Override
    public void onFailure(Call<RespBean<UserInfo>> call, Throwable modifier) {
        UserManager.UserInfoCallback userInfoCallback = this.listener;
        if (userInfoCallback != null) {
            // The message comes from the Throwable and may be null.
            userInfoCallback.onResult(false, null, modifier.getMessage());
        }
    }
}
