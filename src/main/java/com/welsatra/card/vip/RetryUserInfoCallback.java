/*
 * Drives VipWelcomeActivity's retry loop. On success with a valid group, or once retryCount
 * reaches maxRetryCount, it hides the loading dialog and restarts the app. Otherwise it calls
 * requestUserInfo again one second later.
 */
package com.welsatra.card.vip;

import android.os.Handler;

import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.ralradex.base.common.log.Logger;

class RetryUserInfoCallback implements UserManager.UserInfoCallback {
    final VipWelcomeActivity activity;

    RetryUserInfoCallback(VipWelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isSuccess, UserInfo userInfo, String err) {
        // requestUserInfo raises retryCount before each fetch. With a cap of 5, the fifth result
        // sees 5 ≥ 5 and ends the loop even on failure, so at most five fetches run.
        if ((isSuccess && UserManager.getInstance().hasValidGroup()) || activity.retryCount >= activity.maxRetryCount) {
            Logger.d("retryGetData", "是否访问成功: " + isSuccess + ",重试次数为:" + activity.retryCount);
            activity.dismissLoadingDialog();
            activity.navigateToMain();
        } else {
            // new Handler() binds to the calling thread's looper, so this callback has to arrive
            // on a thread that has one.
            new Handler().postDelayed(() -> activity.requestUserInfo(), 1000);
            Logger.d("retryGetData", "重试次数为:" + activity.retryCount + ",执行之间:" + System.currentTimeMillis());
        }
    }
}
