/*
 * Detects when the whole app comes back from the background by counting started activities across
 * the process. If the app was away for more than 5 seconds, it relaunches the splash ad. The count
 * and the background timestamp are static fields on SplashAdManager, updated from these lifecycle
 * callbacks on the main thread.
 */
package com.welsatra.card.vip.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.welsatra.card.vip.activity.SplashAdActivity;
import com.ralradex.base.common.log.Logger;

final class SplashAdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Logger.debug("SplashAdManager", "onActivityCreated " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger.debug("SplashAdManager", "onActivityPaused " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger.debug("SplashAdManager", "onActivityResumed " + activity.getClass().getSimpleName());
        // Clears the background time once an activity is in the foreground.
        SplashAdManager.lastBackgroundTime = 0;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SplashAdManager.startedActivityCount++;
        Logger.debug("SplashAdManager", "onActivityStarted " + activity.getClass().getSimpleName());
        long currentTime = System.currentTimeMillis();
        // Show the splash ad again when the app returns after more than 5 seconds in the background
        if (SplashAdManager.lastBackgroundTime > 0 && currentTime - SplashAdManager.lastBackgroundTime > 5 * 1000) {
            // Example: last stop at t=10000 and start at t=16000 gives 6000 > 5000, so the splash
            // starts with 3000 passed along; a start at t=14000 would not trigger it.
            SplashAdActivity.startBackSplash(activity, 3000);
        }
        // Reset so that later activity starts in the same foreground session do not trigger the
        // splash again.
        SplashAdManager.lastBackgroundTime = 0;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Logger.debug("SplashAdManager", "onActivityStopped " + activity.getClass().getSimpleName());
        SplashAdManager.startedActivityCount--;
        // The background time is marked only when the last started activity stops. When switching
        // activities, the next one starts before the previous one stops, so the count stays above
        // zero.
        if (SplashAdManager.startedActivityCount == 0) {
            SplashAdManager.lastBackgroundTime = System.currentTimeMillis();
        }
    }
}
