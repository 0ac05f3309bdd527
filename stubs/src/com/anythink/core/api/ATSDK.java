// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATSDK: init calls are accepted and do nothing.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public class ATSDK {

    private ATSDK() {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
