package com.welsatra.card.vip.widget;

/**
 * Told when a refresh has been requested.
 */
public interface RefreshCallback {
    void onRefresh();
}
