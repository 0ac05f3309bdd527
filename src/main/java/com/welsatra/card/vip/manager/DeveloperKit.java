/*
 * Lazily created singleton developer kit named "DeveloperKit"; loading the class registers the
 * app's developer module under "app" in DeveloperRegistry.
 */
package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.devtools.AppDeveloperModule;
import com.ralradex.base.developer.api.BaseDeveloperKit;
import com.ralradex.base.developer.api.DeveloperRegistry;

public class DeveloperKit extends BaseDeveloperKit {

    static {
        // Runs when the class loads, so registration is finished before getInstance can return.
        DeveloperRegistry.register("app", new AppDeveloperModule());
    }

    public static DeveloperKit getInstance() {
        return DeveloperKitHolder.instance;
    }

    @Override
    public String getName() {
        return "DeveloperKit";
    }

    static class DeveloperKitHolder {
        static final DeveloperKit instance = new DeveloperKit();
    }

}
