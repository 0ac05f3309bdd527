/*
 * Adapts the UserManager user-info callback used by MyFragmentPresenter.observeUserInfo and passes
 * its outcome to the view's updateUserInfo.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;

class FetchUserInfoCallback implements UserManager.UserInfoCallback {
    final MyFragmentPresenter presenter;

    FetchUserInfoCallback(MyFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean result, UserInfo info, String errorMsg) {
        if (result) {
            presenter.getValue().updateUserInfo(true, info);
        } else {
            // errorMsg is dropped, and the cast gives the null the type UserInfo for the
            // updateUserInfo call.
            presenter.getValue().updateUserInfo(false, (UserInfo) null);
        }
    }
}
