package com.welsatra.card.vip.reactnative.base;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives each React Native screen a token (appContextToken) that its scripts pass back, and finds the
 * screen again by that token. Screens are held weakly and dropped when they unregister.
 */
public class ActivityRegistry {
    private final Map<String, WeakReference<Activity>> activities = new HashMap<>();
    private int nextId = 1;

    public static ActivityRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public synchronized String register(Activity activity) {
        String token = getToken(activity);
        if (token == null) {
            token = "appContext_" + nextId++;
            activities.put(token, new WeakReference<>(activity));
        }
        return token;
    }

    public synchronized void unregister(Activity activity) {
        String token = getToken(activity);
        if (token != null) {
            activities.remove(token);
        }
    }

    /**
     * The screen registered under token, or null when it is unknown or gone.
     */
    public synchronized Activity getActivity(String token) {
        WeakReference<Activity> ref = token == null ? null : activities.get(token);
        return ref == null ? null : ref.get();
    }

    public Context getContext(String token) {
        return getActivity(token);
    }

    /**
     * The token of a registered screen, or null.
     */
    public synchronized String getToken(Context context) {
        for (Map.Entry<String, WeakReference<Activity>> e : activities.entrySet()) {
            if (e.getValue().get() == context) {
                return e.getKey();
            }
        }
        return null;
    }

    static class InstanceHolder {
        static final ActivityRegistry INSTANCE = new ActivityRegistry();
    }
}
