// Stand-in for the analytics SDK com.base.analytics.AnalyticsSDK: keeps the reported events in memory (readable by a run through events()); sends nothing.
package com.base.analytics;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsSDK {
    private static final String TAG = "AnalyticsSDK";
    private static volatile boolean logEnabled;
    private static final Map<String, Object> GLOBAL_PARAMS = new HashMap<>();
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    /** One reported event: its name, its parameters as given (copied) and the global parameters then set. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> params;
        public final Map<String, Object> globals;

        Event(String name, Map<String, Object> params, Map<String, Object> globals) {
            this.name = name;
            this.params = params;
            this.globals = globals;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private AnalyticsSDK() {
    }

    public static void appInitCustom(Application app, String productId, String productName,
                                     String logUrl, String timeUrl, String channelId) {
    }

    public static void logEnable(boolean enable) {
        logEnabled = enable;
    }

    public static void customEvent(String eventId, Map<String, Object> params) {
        Map<String, Object> globals;
        synchronized (GLOBAL_PARAMS) {
            globals = new HashMap<>(GLOBAL_PARAMS);
        }
        EVENTS.add(new Event(eventId, params == null ? null : new HashMap<>(params), globals));
        if (logEnabled) {
            Log.d(TAG, eventId + " " + params);
        }
    }

    public static void putHeader(String name, String value) {
    }

    public static void removeHeader(String name) {
    }

    public static void setGlobalParam(String key, Object value) {
        synchronized (GLOBAL_PARAMS) {
            GLOBAL_PARAMS.put(key, value);
        }
    }

    /** The events reported so far in this process, oldest first (a copy). */
    public static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
