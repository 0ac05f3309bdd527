package com.welsatra.card.vip;

import android.provider.Settings;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric runs this instead of BcBuyApplication (same package, name Test + app class) and
 * gives the JVM host what a device has before the app starts: SoLoader in test mode (no native
 * libraries for Fresco) and an Android id (Robolectric has none).
 */
public class TestBcBuyApplication extends BcBuyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        super.onCreate();
    }
}
