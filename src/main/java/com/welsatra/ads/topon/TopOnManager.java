/*
 * Owns the process-wide ad runtime in static fields. initSdk stores the Application, starts
 * Fresco, registers an activity lifecycle tracker and starts ATSDK with the channel; startHandler
 * runs a background thread whose TopOnHandler calls preload and logStatus every 30 seconds. Each
 * preload pass reads placements from AdConfig and asks the interstitial, reward-video and native
 * managers to load them unless the disabled switch is set, and logAdStatus walks those managers
 * and logs each ad's AdState. getOrCreate is a generic map helper; AdState is the lifecycle enum
 * that AdSlot2 keeps.
 */
package com.welsatra.ads.topon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import android.support.annotation.Nullable;

import com.welsatra.ads.callback.AdListener;
import com.welsatra.ads.callback.CancelableAdCallback;
import com.welsatra.ads.nativead.InterstitialManager;
import com.welsatra.ads.nativead.NativeAdManager;
import com.welsatra.ads.nativead.RewardVideoManager;
import com.welsatra.ads.placement.AdConfig;
import com.welsatra.ads.placement.NativeEntrance;
import com.ralradex.base.common.log.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;

import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopOnManager {
    private static Application application;
    /**
     * Null until assigned; TopOnHandler and the debug dialog use it as context when it is set.
     */
    static Activity currentActivity;

    private static HandlerThread handlerThread;
    /**
     * Package-visible so TopOnHandler can queue the next tick on it; startHandler assigns it.
     */
    static Handler handler;

    /**
     * Only stored and reported here; no code in this class reads it to gate work.
     */
    private static boolean initialized;

    /**
     * Checked at the start of each preload pass, so a change takes effect on the next tick and
     * does not stop loads already requested.
     */
    private static boolean disabled;

    @Nullable
    public static Application getApplication() {
        return application;
    }

    @Nullable
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 打印TopOn中广告的列表状态
     */
    private static void logAdStatus() {
        // Each ad adds a line "id, kind, state", for example "rw1, rewardVideo, Loading", and the
        // whole report is written in one error-level log call.
        StringBuilder statusBuilder = new StringBuilder();

        // rewardVideo status
        Map<String, AdSlot2<CancelableAdCallback, ATRewardVideoAd>> adMap = RewardVideoManager.getInstance().getAdMap();
        // Reward slots follow placement-queue order, interstitials the map's key order and native
        // ads the entrance list; ids with no entry are skipped.
        for(String adPlacementId : RewardVideoManager.getInstance().getPlacementQueue()) {
            AdSlot2<CancelableAdCallback, ATRewardVideoAd> adSlot = adMap.get(adPlacementId);
            if(adSlot == null) {
                adMap.remove(adPlacementId);
                continue;
            }
            statusBuilder.append(String.format("%s, %s, %s\n", adPlacementId, "rewardVideo", adSlot.getState()));
        }

        // interstitial status
        Map<String, AdSlot2<AdListener, ATInterstitial>> adMap2 = InterstitialManager.getInstance().getAdMap();
        for(String adPlacementId : adMap2.keySet()) {
            AdSlot2<AdListener, ATInterstitial> adSlot = adMap2.get(adPlacementId);
            if(adSlot == null) {
                adMap2.remove(adPlacementId);
                continue;
            }
            statusBuilder.append(String.format("%s, %s, %s\n", adPlacementId, "interstitial", adSlot.getState()));
        }

        // native ads
        Map<NativeEntrance, NativeAdManager.AdEntry> adMap3 = NativeAdManager.getInstance().getAdMap();
        for(NativeEntrance nativeEntrance : NativeAdManager.getInstance().getEntrances()) {
            NativeAdManager.AdEntry adEntry = adMap3.get(nativeEntrance);
            if(adEntry == null) {
                adMap3.remove(nativeEntrance);
                continue;
            }

            // A failure reading one native status is printed and skipped, so the other entries and
            // the repeating tick still run.
            try {
                AdState nativeAd = adEntry.getStatusWrapper().getAdStatus();
                statusBuilder.append(String.format("%s, %s, %s\n", adEntry.getNativeEntrance().getPlacementId(), "native", nativeAd));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        Logger.error("TopOnAdsInfo: \n" + statusBuilder.toString());
    }

    static void preload(Context context) {
        loadConfiguredAds(context);
    }

    static void init(final Context context) {
        if (context == null) {
            throw new RuntimeException("top on init Failed");
        }
        startHandler(context);
    }

    static void startHandler(Context context) {
        // A thread and handler are created only when none is alive, and the first tick is sent at
        // once; otherwise the running loop keeps the context it started with.
        if(handlerThread == null || !handlerThread.isAlive()) {
            handlerThread = new HandlerThread("TopOnManager");
            handlerThread.start();
            handler = new TopOnHandler(handlerThread.getLooper(), context);
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Null placement lists from the config are skipped. An empty list loads nothing, and nothing
     * loads while the ad switch is off (setDisabled).
     */
    private static void loadConfiguredAds(Context context) {
        if (disabled) {
            return;
        }
        AdConfig adConfig = AdConfig.Companion.getInstance();

        // Interstitials load first, then reward videos, then native entrances; every 30-second
        // pass requests each configured id again, and whether a loaded ad is skipped is decided
        // inside each manager.
        List<String> placementIds2 = adConfig.toPlacementIds(adConfig.getInterstitialPlacements());
        if(placementIds2 != null) {
            for(String adPlacementId : placementIds2) {
                InterstitialManager.getInstance().loadAd(context, adPlacementId);
            }
        }

        List<String> placementIds1 = adConfig.toPlacementIds(adConfig.getRewardPlacements());
        if(placementIds1 != null) {
            for(String adPlacementId : placementIds1) {
                RewardVideoManager.getInstance().loadAd(context, adPlacementId);
            }
        }

        if(adConfig.getNativeEntrances() != null) {
            for(NativeEntrance nativeEntrance : adConfig.getNativeEntrances()) {
                NativeAdManager.getInstance().registerAndLoad(context, nativeEntrance);
            }
        }
    }

    static void logStatus() {
        // 打印广告列表
        logAdStatus();
    }

    static void setInitialized(boolean initialized) {
        TopOnManager.initialized = initialized;
    }

    static void setDisabled(boolean disabled) {
        TopOnManager.disabled = disabled;
    }

    static void initSdk(Application app, String appId, String appKey, String chanel) {
        Logger.debug("TopOnManager", "appInit");
        application = app;
        Fresco.initialize(application);
        registerLifecycle(application);

        // The channel reaches ATSDK through the custom map, and network debug logging follows
        // Logger.isEnabled; both are set before ATSDK.init runs.
        Map<String, Object> sdkMap = new HashMap<>();
        sdkMap.put("channel", chanel);
        ATSDK.initCustomMap(sdkMap);
        ATSDK.setNetworkLogDebug(Logger.isEnabled());
        ATSDK.integrationChecking(application.getApplicationContext());
        ATSDK.init(application, appId, appKey);
    }

    private static void registerLifecycle(Application application) {
        // A new tracker is registered on every initSdk call, so a second call adds a second one.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
    }

    /**
     * Creates a value only when the key is absent or maps to null: the first call for "p1" runs
     * the factory and stores the result, and later calls return that object. A null result is
     * stored and rebuilt on the next call.
     */
    public static <T> T getOrCreate(String key, Map<String, T> map, Factory<T> factory) {
        T result = map.get(key);
        if(result != null) {
            return result;
        }

        result = factory.create();
        map.put(key, result);

        return result;
    }

    public interface Factory<T> {
        T create();
    }

    public enum AdState {
        Init,
        Loading,
        LoadSuccess,
        LoadFail,
        StartShow,
        Showing,
        ShowFail,
    }
}
