/*
 * Drives the home fragment. loadHome shows a loading indicator and fetches home data for
 * HomeRefreshCallback, which dismisses it; openSearch opens SearchActivity; loadSignStatus queries
 * the sign service with the current user token for HomeSignStatusCallback. Each presenter builds
 * two API proxies, one with no explicit base URL and one on AppConstants.SIGN_BASE_URL.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.activity.SearchActivity;
import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.fragments.HomeFragment;
import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.api.SignApi;

public class HomePresenter extends ViewWrapper<HomeFragment> {
    private MainApi homeApi = ApiClient.getInstance().createService(MainApi.class);
    private SignApi signApi = ApiClient.getInstance().createService(SignApi.class, AppConstants.SIGN_BASE_URL);

    public HomePresenter(@NonNull HomeFragment activity) {
        super(activity);
    }

    public void loadHome() {
        getValue().showLoading();
        homeApi.getHomeData().enqueue(new HomeRefreshCallback(this));
    }

    public void openSearch() {
        getValue().openActivity(SearchActivity.class);
    }

    public void loadSignStatus(){
        // The token is read when the call is made, so it belongs to whichever user is signed in at
        // that moment.
        signApi.getSignStatus(UserManager.getInstance().getToken()).enqueue(new HomeSignStatusCallback(this));
    }
}
