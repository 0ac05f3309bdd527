/*
 * Reports loaded data, whether loading succeeded, and whether it was a refresh.
 */
package com.welsatra.card.vip.callback;

public interface LoadCallback {
    void onLoad(String data, boolean success, boolean isRefresh);
}
