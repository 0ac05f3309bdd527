/*
 * Registered by BcBuyApplication.onCreate; only the resume and destroy callbacks do work, and both
 * write through setCurrentActivity, which holds the activity in a WeakReference.
 */
package com.welsatra.card.vip;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps BcBuyApplication's current activity: the last one resumed, cleared when it is destroyed.
 */
class CurrentActivityTracker implements Application.ActivityLifecycleCallbacks {
    final BcBuyApplication application;

    CurrentActivityTracker(BcBuyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the reference, so it follows whichever activity came to the front
        // last.
        application.setCurrentActivity(activity);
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
        // A new activity resumes before the one it covers is destroyed, so this identity check
        // keeps the newer one instead of clearing it.
        if (application.getCurrentActivity() == activity) {
            application.setCurrentActivity(null);
        }
    }
}
