/*
 * Each typed method fetches the default preferences again from the given context and touches a
 * single key. Because apply() updates the in-memory copy at once, a read right after a put sees
 * the new value even though the disk write happens later.
 */
package com.welsatra.card.vip.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Typed access to the app's default SharedPreferences, plus put(file, key, value) for a named
 * preferences file. Writes use apply().
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * As with SharedPreferences itself, a key stored under a different type makes this throw
     * ClassCastException instead of returning defValue, and the other getters behave the same way.
     */
    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    /**
     * Removing a key that is absent changes nothing, and contains then returns false.
     */
    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Stores a string in the preferences file named file (Context.getSharedPreferences(file)).
     * The caller passes no context, so the running Application is used.
     */
    public static void put(String file, String key, String value) {
        // The same file name maps to the same preferences instance within the process, so later
        // reads of that file see this value.
        currentApplication().getSharedPreferences(file, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    /**
     * Reaches the running Application by calling ActivityThread.currentApplication() through
     * reflection; any failure to find or invoke it is rethrown as IllegalStateException with the
     * cause kept.
     */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
