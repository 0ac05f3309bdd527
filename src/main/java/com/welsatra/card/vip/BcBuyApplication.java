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
import com.welsatra.ads.sdk.SdkInitializer;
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
import java.util.Collections;
import java.util.List;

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
    private static final String PANGLE_APP_ID = "";
    private static final String KUAISHOU_APP_ID = "";
    private static final String GDT_APP_ID = "";
    /**
     * One ad placement of each kind, under placeholder ids (the real ones are not in the sources);
     * the native entrances are one per AppConstants.AdStyle, the style their callers ask for.
     */
    private static final String REWARD_PLACEMENT_ID = "YOUR_REWARD_PLACEMENT_ID";
    private static final String INTERSTITIAL_PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    private static final String NATIVE_PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID";
    private static final String SPLASH_PLACEMENT_ID = "YOUR_SPLASH_PLACEMENT_ID";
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
        List<NativeEntrance> nativeEntrances = new ArrayList<>();
        for (AppConstants.AdStyle style : AppConstants.AdStyle.values()) {
            nativeEntrances.add(new NativeEntrance(NATIVE_PLACEMENT_ID, style.getStyle(), getResources().getDisplayMetrics().widthPixels));
        }
        AdFacade.init(this, channel, TOPON_APP_ID, TOPON_APP_KEY,
                Collections.singletonList(new Placement(INTERSTITIAL_PLACEMENT_ID)),
                Collections.singletonList(new Placement(REWARD_PLACEMENT_ID)), nativeEntrances,
                Collections.singletonList(new Placement(SPLASH_PLACEMENT_ID)), new ArrayList<Placement>());
        // The splash ad networks (SplashAdActivity) before the splash ad's lifecycle callbacks.
        SdkInitializer.INSTANCE.initPangle(this, PANGLE_APP_ID, getString(R.string.app_name), Logger.isEnabled());
        SdkInitializer.INSTANCE.initKuaishou(this, KUAISHOU_APP_ID, getString(R.string.app_name), Logger.isEnabled());
        SdkInitializer.INSTANCE.initGdt(this, GDT_APP_ID);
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
