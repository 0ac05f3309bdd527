/*
 * Finishes an achievement update request. A body with code 0 counts as success: the given
 * achievement id is applied to the manager's cached achievementInfo through update, and true is
 * reported. Any other outcome, including a transport failure, reports false with the cache
 * unchanged. The optional listener receives the cached object in every case.
 */
package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.net.bean.AchievementUpdateReq;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class AchievementUpdateCallback implements ResultCallback<AchievementUpdateReq, RespBean> {
    final String achievementId;
    final UserManager.AchievementCallback listener;
    final UserManager userManager;

    AchievementUpdateCallback(UserManager userManager, String str, UserManager.AchievementCallback achievementCallback) {
        this.userManager = userManager;
        this.achievementId = str;
        this.listener = achievementCallback;
    }

    @Override
    public void onResponse(RetryableCall<AchievementUpdateReq, RespBean> retryableCall, Response<RespBean> h) {
        // Unlike the info request, success needs no data payload; only the body and its code
        // decide.
        if (h.body() == null || h.body().getCode() != 0) {
            UserManager.AchievementCallback achievementCallback = this.listener;
            if (achievementCallback != null) {
                achievementCallback.onResult(false, this.userManager.achievementInfo);
                return;
            }
            return;
        }
        // Relies on achievementInfo already being set, for example by a successful
        // AchievementInfoCallback response.
        this.userManager.achievementInfo.update(this.achievementId);
        UserManager.AchievementCallback achievementCallback2 = this.listener;
        if (achievementCallback2 != null) {
            achievementCallback2.onResult(true, this.userManager.achievementInfo);
        }
    }

    @Override
    public void onFailure(Call<RespBean> call, Throwable modifier) {
        UserManager.AchievementCallback achievementCallback = this.listener;
        if (achievementCallback != null) {
            achievementCallback.onResult(false, this.userManager.achievementInfo);
        }
    }
}
