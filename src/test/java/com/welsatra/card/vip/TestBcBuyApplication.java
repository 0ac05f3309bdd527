package com.welsatra.card.vip;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this instead of BcBuyApplication (same package, name Test + app class). The JVM
 * has no native libraries, so SoLoader is put in test mode before Fresco is initialised.
 */
public class TestBcBuyApplication extends BcBuyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
