package com.welsatra.ads.topon;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps TopOnManager.currentActivity on the activity in front: set when one is created or resumed,
 * cleared when that same activity is destroyed.
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        TopOnManager.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TopOnManager.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (TopOnManager.currentActivity == activity) {
            TopOnManager.currentActivity = null;
        }
    }
}
