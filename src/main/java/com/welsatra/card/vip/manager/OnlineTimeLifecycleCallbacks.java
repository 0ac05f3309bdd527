package com.welsatra.card.vip.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Runs the online-time schedule only while the app is in the foreground: timing restarts when the
 * first activity starts and the elapsed part is reported when the last one stops.
 */
class OnlineTimeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    final OnlineTimeTracker tracker;
    private int startedActivities;

    OnlineTimeLifecycleCallbacks(OnlineTimeTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            tracker.startTiming();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            tracker.reportElapsed();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
