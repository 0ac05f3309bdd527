package com.welsatra.card.vip.devmode;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

/**
 * The developer-mode switch (KEY_DEV_MODE), as the Settings title flips it.
 */
public class DevModeManager {
    private DevModeManager() {
    }

    /**
     * An absent key reads as off, so the first toggle turns it on.
     */
    public static void toggle() {
        PreferenceUtils.putBoolean(BcBuyApplication.getAppContext(), "KEY_DEV_MODE", !isEnabled());
    }

    public static boolean isEnabled() {
        return PreferenceUtils.getBoolean(BcBuyApplication.getAppContext(), "KEY_DEV_MODE", false);
    }
}
