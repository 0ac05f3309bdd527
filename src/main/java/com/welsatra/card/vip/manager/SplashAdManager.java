/*
 * Registers the lifecycle callbacks and holds their shared state: the started-activity count and
 * the time the app last went to the background, which is 0 while in the foreground.
 */
package com.welsatra.card.vip.manager;

import android.app.Application;

public class SplashAdManager {
    static long lastBackgroundTime;
    static int startedActivityCount;

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new SplashAdLifecycleCallbacks());
    }
}
