package com.welsatra.card.vip.utils;

/**
 * Event names sent and received through BroadcastHelper.
 */
public final class EventType {
    /** Asks the registered fragments to run their action (BaseFragment's receiver). */
    public static final String ACTION_EVENT = "com.welsatra.card.vip.ACTION_EVENT";
    /** The user's profile (nickname, avatar) was changed. */
    public static final String USER_INFO_CHANGED = "com.welsatra.card.vip.USER_INFO_CHANGED";
    /** Events for the "my" tab. */
    public static final String MY_FRAGMENT_EVENT = "com.welsatra.card.vip.MY_FRAGMENT_EVENT";

    private EventType() {
    }
}
