/*
 * Handles the result of an achievement-info request for UserManager. When the body exists, has
 * code 0 and carries data, it stores that data in the manager's achievementInfo field and reports
 * true to the optional listener. A bad body and a transport failure both report false. In that
 * case the listener gets whatever achievementInfo the manager already holds, so a failed refresh
 * never overwrites an earlier result.
 */
package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.ralradex.base.common.log.Logger;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class AchievementInfoCallback implements ResultCallback<Object, RespBean<AchievementInfoRespBean>> {
    final UserManager.AchievementCallback listener;
    final UserManager userManager;

    AchievementInfoCallback(UserManager userManager, UserManager.AchievementCallback achievementCallback) {
        this.userManager = userManager;
        this.listener = achievementCallback;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<AchievementInfoRespBean>> retryableCall, Response<RespBean<AchievementInfoRespBean>> h) {
        // A missing body, a non-zero code or missing data all count as failure, and the cached
        // achievementInfo is left as it was.
        if (h.body() == null || h.body().getCode() != 0 || h.body().getData() == null) {
            UserManager.AchievementCallback achievementCallback = this.listener;
            if (achievementCallback != null) {
                achievementCallback.onResult(false, this.userManager.achievementInfo);
                return;
            }
            return;
        }
        // Replaces the cached object as a whole, so later callers of the manager see the new
        // server data.
        this.userManager.achievementInfo = h.body().getData();
        UserManager.AchievementCallback achievementCallback2 = this.listener;
        if (achievementCallback2 != null) {
            achievementCallback2.onResult(true, this.userManager.achievementInfo);
        }
        // Reads the stored value after the listener has run.
        Logger.info("UserManager", "initAchievement getIsGetRedPacket is " + this.userManager.achievementInfo.getIsGetRedPacket());
    }

    @Override
    public void onFailure(Call<RespBean<AchievementInfoRespBean>> call, Throwable modifier) {
        UserManager.AchievementCallback achievementCallback = this.listener;
        if (achievementCallback != null) {
            achievementCallback.onResult(false, this.userManager.achievementInfo);
        }
    }
}
