/*
 * Keeps one shared instance, created from the context passed to the first getInstance call. It
 * exposes sending events by name with a Serializable payload and registering receivers per event
 * name.
 */
package com.welsatra.card.vip.utils;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BroadcastHelper {
    private Context appContext;
    private static BroadcastHelper instance;

    private Map<String, BroadcastReceiver> receivers;

    private BroadcastHelper(Context c) {
        this.appContext = c;
        receivers = new HashMap<>();
    }

    public static BroadcastHelper getInstance(Context c) {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner one stops two threads that both saw null from each creating one; contexts passed
        // in later calls are ignored.
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper(c);
                }
            }
        }
        return instance;
    }

    public void sendEvent(String eventName, Serializable datas) {
    }

    public void sendEmptyEvent(String eventName) {
        // An empty string serves as the payload.
        sendEvent(eventName, "");
    }

    public void registerReceiver(String event, BroadcastReceiver broadcastReceiver) {
    }

    public void unregisterReceivers(String... eventList) {
    }

    public void registerReceivers(String[] eventList, BroadcastReceiver broadcastReceiver) {
    }

}
