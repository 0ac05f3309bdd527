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

    /** The error of a failed load: the network did not answer (ATSDK.standInFails). */
    public static AdError noFill() {
        return AdError.noFill();
    }

    /** The error of a show with no loaded ad. */
    public static AdError notReady() {
        return new AdError("4003", "ad not ready: load it first", "", "");
    }
}
