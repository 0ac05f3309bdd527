/*
 * Holds the signed-in user and achievement data in a singleton and requests them through UserApi.
 * login stores a user, or logs out on null; it saves the token, sets analytics and push tags, and
 * counts daily opens in preferences. checkLogin and getUserInfo start a background fetch whenever
 * only the empty placeholder is held. Achievement calls go through UserApi asynchronously.
 * Property updates are posted in order to a lazily started handler thread.
 */
package com.welsatra.card.vip.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.Nullable;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.step.StepCounter;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.net.bean.AchievementInfoRespBean;
import com.welsatra.card.vip.net.bean.AchievementUpdateReq;
import com.welsatra.card.vip.net.bean.HeaderInfo;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;
import com.welsatra.card.vip.net.bean.UserInfo;
import com.welsatra.card.vip.push.PushManager;
import com.welsatra.card.vip.utils.UtilHelper;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.log.Logger;
import com.ralradex.base.common.util.StringUtils;
import com.ralradex.base.common.utils.TimeZoneUtils;

import net.torbeto.ResultCallback;
import net.torbeto.RetryController;
import net.torbeto.ServiceCall;

import java.util.HashSet;

/**
 * 用户属性管理器, 成就信息
 */
public class UserManager {

    /**
     * Sentinel for "no user"; login state is an identity check against it, so a real UserInfo must
     * never be this object.
     */
    private final UserInfo emptyUserInfo = new UserInfo();
    UserInfo userInfo = emptyUserInfo;
    AchievementInfoRespBean achievementInfo;
    UtilHelper utilHelper = new UtilHelper();
    /**
     * Created on the first updateProp, which also starts updateThread.
     */
    private Handler updateHandler;
    private HandlerThread updateThread = new HandlerThread("propertyUpdate");
    private UserApi propertyService = ApiClient.getInstance().createService(UserApi.class);
    UserApi remotePropertyService = ServiceCall.create(UserApi.class, ApiClient.getInstance().getDefaultRetrofit(), RetryController.class);
    private String groupId;

    /**
     * Daily counter: when the stored day is today, one is added (3 becomes 4); on another day,
     * today is stored and the count resets to 1.
     */
    private void recordOpenTimes() {
        Context context = BcBuyApplication.getAppContext();
        if (PreferenceUtils.getLong(context, "openTimesDate", 0L) == TimeZoneUtils.getTodayStart()) {
            int count = PreferenceUtils.getInt(context, "openTimes", 0) + 1;
            PreferenceUtils.putInt(context, "openTimes", count);
            Logger.debug("UserManager", "saveOpenTimes executed isToday " + count);
        } else {
            PreferenceUtils.putLong(context, "openTimesDate", TimeZoneUtils.getTodayStart());
            PreferenceUtils.putInt(context, "openTimes", 1);
            Logger.debug("UserManager", "saveOpenTimes executed notToday 1");
        }
    }

    public int getOpenTimes() {
        Context context = BcBuyApplication.getAppContext();
        int count = PreferenceUtils.getInt(context, "openTimes", 0);
        return count;
    }

    public String getPhone2() {
        String name = getUserInfo().getPhone();
        return name == null ? "" : name;
    }

    public String getToken() {
        return PreferenceUtils.getString(BcBuyApplication.getAppContext(), "token", "");
    }

    /**
     * Whether the clipboard may be searched for goods: as the app's own clipboard check, only for
     * a signed-in user past the first start.
     */
    public boolean isClipboardSearchEnabled() {
        return !StringUtils.isEmpty(getToken()) && BcBuyApplication.getLoginTimes() > 1;
    }

    public String getUid() {
        return PreferenceUtils.getString(BcBuyApplication.getAppContext(), "uid", "");
    }

    /**
     * Returns at once, possibly with the empty placeholder; a fetch started by checkLogin updates
     * it later.
     */
    public UserInfo getUserInfo() {
        checkLogin();
        return userInfo;
    }

    public boolean hasTbUid() {
        return !StringUtils.isEmpty(getUserInfo().getTbUid());
    }

    /**
     * Same test as isLoggedIn, but it also starts a fetch when not logged in.
     */
    public boolean checkLogin() {
        boolean isLogin = userInfo != emptyUserInfo && userInfo != null;
        if (!isLogin) {
            fetchUserInfo(null);
        }
        return isLogin;
    }

    public boolean isLoggedIn() {
        return userInfo != emptyUserInfo && userInfo != null;
    }

    public boolean hasValidGroup() {
        // The group id must be set and not "1"; each getUserInfo call here can start a fetch.
        return !StringUtils.isEmpty(getUserInfo().getGroupId()) && !"1".equals(getUserInfo().getGroupId());
    }

    public void clearAchievement() {
        achievementInfo = null;
    }

    public void resetUser() {
        userInfo = emptyUserInfo;
    }

    public void upgradeGroup() {
        if (checkLogin()) {
            // Changes only the local copy.
            userInfo.setGroupId("2");
        }
    }

    private UserManager() {
    }

    public static UserManager getInstance() {
        return UserManagerHolder.instance;
    }

    @Nullable
    public AchievementInfoRespBean getAchievement() {
        return achievementInfo;
    }

    public String getMaskedPhone() {
        String phone = getPhone2();

        // Numbers longer than 7 characters keep the first 3 and last 4: "12345678901" becomes
        // "123****8901"; shorter ones are returned whole.
        if (phone.length() > 7) {
            phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        return phone;
    }

    public void login(UserInfo u) {
        // Null means log out: the token is removed, the placeholder restored and the open count
        // zeroed.
        if (u == null) {
            PreferenceUtils.remove(BcBuyApplication.getAppContext(), "token");
            userInfo = emptyUserInfo;
            clearOpenTimes();
            return;
        }

        // Uses the uid already stored in preferences, not one from u.
        Analytics.setGlobalParam("uid", UserManager.getInstance().getUid());
        Logger.info("uid", UserManager.getInstance().getUid());
        PushManager.setTags(new HashSet<>(u.getJpushTag()));
        PushManager.setAlias(u.getJpushAlias());
        // Runs before the new token is stored, so a first login with no saved token resets the
        // count before this open is counted.
        if (StringUtils.isEmpty(getToken())) {
            clearOpenTimes();
        }
        // An open is counted only when moving from the placeholder, so refreshing a user already
        // held doesn't add one.
        if (userInfo == emptyUserInfo) {
            recordOpenTimes();
        }
        // Set by the first login that finds this field null; later logins leave it unchanged.
        if (groupId == null) {
            this.groupId = u.getGroupId();
        }
        HeaderInfo.getInstance().setUserInfo(u);
        // An empty login token leaves the saved one in place.
        if (!StringUtils.isEmpty(u.getLoginToken())) {
            PreferenceUtils.putString(BcBuyApplication.getAppContext(), "token", u.getLoginToken());
        }
        userInfo = u;
        // The signed-in user's online time and device steps are counted from here.
        OnlineTimeManager.getInstance().start(null);
        StepCounter.getInstance().register(BcBuyApplication.getAppContext());
    }

    public void updateAchievement(String achievementId, @Nullable AchievementCallback callback) {
        AchievementUpdateReq req = new AchievementUpdateReq(achievementId);
        ServiceCall service = propertyService.completeAchievement(req);
        // Up to 5 network retries, each waiting 5000 ms times the counter; for example, counter 3
        // waits 15000 ms.
        service.setNetworkRetry(5, counter -> 5000L * counter);
        service.enqueue(new AchievementUpdateCallback(this, achievementId, callback));
    }

    public void queryAchievement(AchievementCallback callback) {
        propertyService.getAchievementInfo().enqueue(new AchievementInfoCallback(this, callback));
    }

    public void setAchievement(AchievementInfoRespBean achievementInfo) {
        this.achievementInfo = achievementInfo;
    }

    /**
     * Leaves openTimesDate unchanged, so on the same day the next counted open gives 0 + 1.
     */
    public void clearOpenTimes() {
        PreferenceUtils.putInt(BcBuyApplication.getAppContext(), "openTimes", 0);
    }


    public interface UserInfoCallback {
        void onResult(boolean success, UserInfo userInfo, String hint);
    }

    public interface AchievementCallback {
        void onResult(boolean success, AchievementInfoRespBean achievementInfoRespBean);
    }

    public void fetchUserInfo(UserInfoCallback callback) {
        propertyService.getUserInfo().enqueue(new UserInfoRequestCallback(this, callback));
    }

    public void updateProp(UpdatePropReq prop, ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> callback) {
        // When not logged in, the update is dropped and checkLogin starts a user fetch.
        if (!checkLogin()) {
            return;
        }
        if (updateHandler == null) {
            updateThread.start();
            updateHandler = new Handler(updateThread.getLooper());
        }
        // Tasks posted to the single looper run in posting order.
        updateHandler.post(new PropUpdateTask(this, prop, callback));
    }

    static class UserManagerHolder {
        static final UserManager instance = new UserManager();
    }
}
