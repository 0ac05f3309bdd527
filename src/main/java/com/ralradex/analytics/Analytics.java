/*
 * Static wrapper that passes custom events, setup, logging, headers and global parameters straight
 * to AnalyticsSDK. The customEvent overloads only change the parameter form: no parameters become
 * the shared empty map, a JSONObject is copied key by key into EventParams, and EventParams is
 * unwrapped to its map.
 */
package com.ralradex.analytics;

import android.app.Application;

import com.base.analytics.AnalyticsSDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Analytics {

    /**
     * One zero-capacity map is shared by every parameterless customEvent call, so no new map is
     * made per event.
     */
    public static final Map<String, Object> EMPTY_MAP = new HashMap<>(0);

    public static void customEvent(String eventId) {
        AnalyticsSDK.customEvent(eventId, EMPTY_MAP);
    }

    /**
     * Copies each top-level key with opt, so nested objects stay JSONObject values and JSON nulls
     * arrive as JSONObject.NULL; a null jsonobject fails at keys().
     */
    public static void customEvent(String eventId, JSONObject jsonobject) throws Throwable {
        Iterator<String> keys = jsonobject.keys();
        EventParams params = new EventParams();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, jsonobject.opt(key));
        }

        customEvent(eventId, params);
    }

    public static void customEvent(String eventId, EventParams params) {
        // A null params goes through as null; otherwise the EventParams's own map is passed, not a
        // copy.
        AnalyticsSDK.customEvent(eventId, params == null ? null : params.getParams());
    }

    public static void customEvent(String eventId, Map<String, Object> params) {
        AnalyticsSDK.customEvent(eventId, params);
    }

    public static void init(Application app, String productId, String productName, String host, String channelID) {
        // Both endpoints come from plain concatenation, so host "h" gives
        // "h/clientlog/bcbuy_client_log" and "h/time".
        AnalyticsSDK.appInitCustom(app, productId, productName, host + "/clientlog/bcbuy_client_log", host + "/time", channelID);
    }

    public static void logEnable(boolean enable) {
        AnalyticsSDK.logEnable(enable);
    }

    public static void putHeader(String header, String value) {
        AnalyticsSDK.putHeader(header, value);
    }

    public static void removeHeader(String s) {
        AnalyticsSDK.removeHeader(s);
    }

    public static void setGlobalParam(String key, Object obj) {
        AnalyticsSDK.setGlobalParam(key, obj);
    }
}
