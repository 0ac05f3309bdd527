// Stand-in for TopOn (AnyThink) SDK com.anythink.core.api.ATSDK: init calls are accepted; the ads of this stand-in fill unless standInFails is set.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public class ATSDK {
    /**
     * Stand-in switch (not a TopOn member): when true every TopOn load fails with no fill, as when
     * the ad network is unreachable. A test sets it; a run sets it with -Dstandin.ads.fail=topon.
     */
    public static boolean standInFails = System.getProperty("standin.ads.fail", "").contains("topon");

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
