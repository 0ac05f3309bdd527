/*
 * Loads the data shown on the account page. The sign status comes from a separate sign-service
 * base URL using the current token, and the user info comes through UserManager. Each result
 * reaches the view through its own callback.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.fragments.MyFragment;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.SignApi;
import com.welsatra.card.vip.base.ViewWrapper;

public class MyFragmentPresenter extends ViewWrapper<MyFragment> {
    private SignApi signStatusApi = ApiClient.getInstance().createService(SignApi.class, AppConstants.SIGN_BASE_URL);

    public MyFragmentPresenter(@NonNull MyFragment wrapper) {
        super(wrapper);
    }

    public void loadSignStatus() {
        signStatusApi.getSignStatus(UserManager.getInstance().getToken()).enqueue(new SignStatusCallback(this));
    }

    public void observeUserInfo() {
        UserManager.getInstance().fetchUserInfo(new FetchUserInfoCallback(this));
    }
}
