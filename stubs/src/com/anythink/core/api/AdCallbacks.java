// Stand-in helper for TopOn (AnyThink) SDK (not a real TopOn class): delivers stand-in results on the main thread.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

public final class AdCallbacks {
    private static Handler mainHandler;

    private AdCallbacks() {
    }

    /** Posts to the main thread, as the real SDK delivers its listener callbacks there. */
    public static synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    public static AdError noFill() {
        return AdError.noFill();
    }
}
