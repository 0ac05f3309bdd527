package com.welsatra.card.vip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.kepler.jd.login.KeplerApiManager;
import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.device.DeviceInfo;
import com.ralradex.base.common.log.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.welsatra.ads.placement.NativeEntrance;
import com.welsatra.ads.placement.Placement;
import com.welsatra.ads.topon.AdFacade;
import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.manager.DeepLinkManager;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.manager.OnlineTimeTracker;
import com.welsatra.card.vip.manager.PopupQueue;
import com.welsatra.card.vip.manager.SplashAdManager;
import com.welsatra.card.vip.net.bean.HeaderInfo;
import com.welsatra.card.vip.prefs.PreferenceUtils;
import com.welsatra.card.vip.push.PushManager;
import com.welsatra.card.vip.reactnative.BcBuyReactNativeHost;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The process: keeps the application context for the singletons, counts app starts and started
 * activities, remembers the activity in front, and sets up the managers at start.
 */
public class BcBuyApplication extends Application implements ReactApplication {
    /**
     * Key of the packaged "EXCFG" config asset (src/main/assets, a stand-in config: the real one
     * and its key are not in the sources).
     */
    private static final String LOCAL_CONFIG_KEY = "standin-local";
    /**
     * Ids and keys of the outside services; the real values are not in the sources, so they are
     * empty placeholders.
     */
    private static final String ANALYTICS_PRODUCT_ID = "";
    private static final String TOPON_APP_ID = "";
    private static final String TOPON_APP_KEY = "";
    private static final String KEPLER_APP_KEY = "";
    private static final String KEPLER_APP_SECRET = "";

    private static BcBuyApplication instance;
    /**
     * Activities started and not yet stopped; kept by ActivityLifecycleListener.
     */
    static int launchCount;
    /**
     * Number of app starts, this one included; stored across starts.
     */
    private static int loginTimes;
    public static IWXAPI wxApi;

    private WeakReference<Activity> currentActivity;
    private final ReactNativeHost reactNativeHost = new BcBuyReactNativeHost(this);

    public static BcBuyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static int getLoginTimes() {
        return loginTimes;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: the managers below read the context through getAppContext.
        instance = this;
        loginTimes = PreferenceUtils.getInt(this, "loginTimes", 0) + 1;
        PreferenceUtils.putInt(this, "loginTimes", loginTimes);

        // First: the channel below and ApiClient's X-CI header (aKey, HeaderInfo JSON, computed
        // once) come from these two.
        LocalConfig.init(this, LOCAL_CONFIG_KEY);
        HeaderInfo.getInstance().init(this);
        String channel = LocalConfig.getChannel();
        // Before any activity: MainActivity reads PopupQueue.getInstance(). It reads the token
        // through UserManager, which creates ApiClient.
        PopupQueue.init();
        Analytics.init(this, ANALYTICS_PRODUCT_ID, getString(R.string.app_name), AppConstants.SERVER_URL, channel);
        DeviceInfo.getInstance().requestDeviceInfo(this, new IdfaParamCallback(this));
        // No placements are configured in the sources: every list starts empty.
        AdFacade.init(this, channel, TOPON_APP_ID, TOPON_APP_KEY,
                new ArrayList<Placement>(), new ArrayList<Placement>(), new ArrayList<NativeEntrance>(),
                new ArrayList<Placement>(), new ArrayList<Placement>());
        SplashAdManager.register(this);
        DeepLinkManager.getInstance().registerLifecycle(this);
        OnlineTimeTracker.getInstance().init(this);
        PushManager.init(this, channel, Logger.isEnabled(), R.drawable.icon_launcher);
        OnlineParamsStarter.start();
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
        registerActivityLifecycleCallbacks(new CurrentActivityTracker(this));

        AlibcTradeSDK.asyncInit(this, new TradeInitCallback(this));
        KeplerApiManager.asyncInitSdk(this, KEPLER_APP_KEY, KEPLER_APP_SECRET, new KeplerInitListener(this));
        JinbaoUtil.init(this, new PddSecureInitListener(this));
    }

    /**
     * The resumed activity, or null when none is alive.
     */
    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    void setCurrentActivity(Activity activity) {
        currentActivity = activity == null ? null : new WeakReference<>(activity);
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * Activities started and not yet stopped; 0 when the app is in the background.
     */
    public int getActivityCount() {
        return launchCount;
    }
}
