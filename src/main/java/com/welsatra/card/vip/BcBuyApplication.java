package com.welsatra.card.vip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.welsatra.card.vip.manager.LocalConfig;
import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.lang.ref.WeakReference;

/**
 * The process: keeps the application context for the singletons, counts app starts and started
 * activities, remembers the activity in front, and sets up the managers at start.
 */
public class BcBuyApplication extends Application {
    /**
     * Key of the packaged "EXCFG" config asset (src/main/assets, a stand-in config: the real one
     * and its key are not in the sources).
     */
    private static final String LOCAL_CONFIG_KEY = "standin-local";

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

        LocalConfig.init(this, LOCAL_CONFIG_KEY);
        registerActivityLifecycleCallbacks(new CurrentActivityTracker(this));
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

    /**
     * Activities started and not yet stopped; 0 when the app is in the background.
     */
    public int getActivityCount() {
        return launchCount;
    }
}
