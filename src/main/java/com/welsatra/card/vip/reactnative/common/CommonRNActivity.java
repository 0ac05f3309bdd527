/*
 * Hosts a React Native screen whose JS component name comes from the "componentName" query
 * parameter of the launching URI, and finishes at once when there is no name. It also finishes
 * when the other tracked CommonRNActivity it finds already shows that same component. A static
 * list of weak activity references is read by findOtherActivity and pruned by finish and the back
 * key. The lifecycle callbacks object is registered in onCreate, before that list is read, at most
 * once per process.
 */
package com.welsatra.card.vip.reactnative.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import android.support.annotation.Nullable;

import com.welsatra.card.vip.reactnative.base.ReactNativeBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 通用的ReactNativeActivity
 */
public class CommonRNActivity extends ReactNativeBaseActivity {
    /**
     * Shared by all instances and guarded by synchronizing on the list itself; weak references let
     * destroyed activities be collected, so entries may read as null and are pruned in
     * removeActivity.
     */
    static LinkedList<WeakReference<Activity>> activityStack = new LinkedList<WeakReference<Activity>>();
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks = null;

    private String componentName = null;
    private Bundle launchBundle = null;

    /**
     * Removes both the entries for the given activity and any entries whose referent is already
     * cleared. Matches are gathered first and removed afterwards, so the indexed walk never sees
     * the list change under it.
     */
    private static void removeActivity(Activity activity) {
        synchronized (activityStack) {
            int len = activityStack.size();
            List<WeakReference<Activity>> destroyItemList = new ArrayList<WeakReference<Activity>>();
            for (int i = len - 1; i >= 0; i--) {
                Activity item = activityStack.get(i).get();
                if (item == null || item == activity)
                    destroyItemList.add(activityStack.get(i));
            }
            for (WeakReference<Activity> item : destroyItemList)
                activityStack.remove(item);
        }
    }

    /**
     * Returns the live activity with the highest index that is not this one, or null when there is
     * none. Example: for [A, this, B] the result is B.
     */
    private Activity findOtherActivity() {
        synchronized (activityStack) {
            int len = activityStack.size();
            Activity targetActivity = null;
            for (int i = 0; i < len; i++) {
                Activity item = activityStack.get(i).get();
                if (item != null && item != this)
                    targetActivity = item;
            }
            return targetActivity;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish(), so this activity's entry leaves the list on every finish
        // path, including the one onCreate takes.
        removeActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before findOtherActivity runs.
        registerLifecycleCallbacks(getApplication());
        Intent intent = getIntent();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                launchBundle = new Bundle();
                launchBundle.putString("appLinkUrl", data.toString());
                // getQueryParameter yields null when the parameter is absent, which leads to the
                // finish below.
                componentName = data.getQueryParameter("componentName");
            }
        }
        // Only the single activity that findOtherActivity returns is compared. An identical
        // component deeper in the list does not stop this launch.
        if (componentName != null) {
            Activity otherActivity = findOtherActivity();
            if (otherActivity != null) {
                if (otherActivity instanceof CommonRNActivity) {
                    String componentName = ((CommonRNActivity) otherActivity).componentName;
                    if (componentName != null) {
                        if (componentName.equals(this.componentName)) {
                            // Clearing the name marks the launch as a duplicate; the finish after
                            // super.onCreate acts on it.
                            this.componentName = null;
                        }
                    }
                }
            }
        }
        // componentName is settled before this call, so getJSComponentName already returns the
        // final value.
        super.onCreate(savedInstanceState);
        if (componentName == null) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back-key presses drop this activity from the list even before finish is reached.
            removeActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Nullable
    @Override
    protected String getJSComponentName() {
        return componentName;
    }

    @Nullable
    @Override
    protected Bundle getLaunchOptions() {
        return launchBundle;
    }

    /**
     * A null application is ignored. The double null check under the class lock ensures that one
     * tracker is created and registered even if several activities start together.
     */
    public static void registerLifecycleCallbacks(Application application) {
        if (application == null)
            return;
        if (lifecycleCallbacks == null) {
            synchronized (CommonRNActivity.class) {
                if (lifecycleCallbacks == null) {
                    lifecycleCallbacks = new ActivityTracker();
                    application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
        }
    }
}
