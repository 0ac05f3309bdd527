package com.welsatra.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad library's preferences file, opened by name on init.
 */
public class SharedPrefs {
    private static SharedPreferences prefs;

    public static void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
