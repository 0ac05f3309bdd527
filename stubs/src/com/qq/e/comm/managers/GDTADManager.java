// Stand-in for Tencent GDT (Youlianghui) ad SDK com.qq.e.comm.managers.GDTADManager: init is accepted; ads fill unless standInFails.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    /**
     * Stand-in switch (not a GDT member): when true every fetch fails, as when the network is
     * unreachable. A test sets it; a run sets it with -Dstandin.ads.fail=gdt.
     */
    public static boolean standInFails = System.getProperty("standin.ads.fail", "").contains("gdt");

    private static final GDTADManager INSTANCE = new GDTADManager();

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
