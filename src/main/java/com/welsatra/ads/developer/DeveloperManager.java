/*
 * Singleton of the base developer kit, built when getInstance first loads the holder class; its
 * name is "DeveloperKit", and AdFacade reads the AD_DEBUG_MODE flag from it.
 */
package com.welsatra.ads.developer;

import com.ralradex.base.developer.api.BaseDeveloperKit;

public class DeveloperManager extends BaseDeveloperKit {

    public static DeveloperManager getInstance() {
        return DeveloperManager.SingletonHolder.instance;
    }

    @Override
    public String getName() {
        return "DeveloperKit";
    }

    static class SingletonHolder {
        static final DeveloperManager instance = new DeveloperManager();
    }
}
