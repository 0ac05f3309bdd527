package com.welsatra.card.vip.devtools;

import com.ralradex.base.developer.api.DeveloperModule;

/**
 * The app's developer module, registered under "app" when DeveloperKit loads. Its switches
 * (TT_SPLASH_ID, KS_SPLASH_ID, TENCENT_SPLASH_ID, AD_DEBUG_MODE, and SERVER_ENV set through
 * ServerEnvironment.select) live in the "DeveloperKit" store and are read through DeveloperKit /
 * DeveloperManager.
 */
public class AppDeveloperModule implements DeveloperModule {
}
