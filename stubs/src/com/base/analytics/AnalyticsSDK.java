// Stand-in for the analytics SDK com.base.analytics.AnalyticsSDK: records nothing; events are only logged when logging is on.
package com.base.analytics;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public class AnalyticsSDK {
    private static final String TAG = "AnalyticsSDK";
    private static volatile boolean logEnabled;

    private AnalyticsSDK() {
    }

    public static void appInitCustom(Application app, String productId, String productName,
                                     String logUrl, String timeUrl, String channelId) {
    }

    public static void logEnable(boolean enable) {
        logEnabled = enable;
    }

    public static void customEvent(String eventId, Map<String, Object> params) {
        if (logEnabled) {
            Log.d(TAG, eventId + " " + params);
        }
    }

    public static void putHeader(String name, String value) {
    }

    public static void removeHeader(String name) {
    }

    public static void setGlobalParam(String key, Object value) {
    }
}
