/*
 * Lifecycle callbacks that change only the shared activityStack. Every change locks the list
 * itself, so any other code that touches the list has to synchronize on that same object to see a
 * consistent stack.
 */
package com.welsatra.card.vip.reactnative.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps CommonRNActivity's stack of live activities: each created activity is pushed, each
 * destroyed one removed.
 */
class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (CommonRNActivity.activityStack) {
            CommonRNActivity.activityStack.add(new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        synchronized (CommonRNActivity.activityStack) {
            // Removal matches by identity and also drops entries whose activity has already been
            // collected, so cleared references do not pile up.
            CommonRNActivity.activityStack.removeIf(ref -> ref.get() == null || ref.get() == activity);
        }
    }

    /**
     * The remaining callbacks are empty; only creation and destruction change the stack.
     */
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
