package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.common.AppConstants;
import com.welsatra.card.vip.devmode.DevModeManager;

public class ServerEnvironment {

    /**
     * DeveloperKit switch holding the chosen environment's key.
     */
    public static final String KEY_SERVER_ENV = "SERVER_ENV";
    /**
     * LOCAL is this machine: the host setting the app started with.
     */
    private static final String LOCAL_HOST = AppConstants.SERVER_URL;

    /**
     * The host each environment's name above stands for; LOCAL is this machine.
     */
    public static String hostOf(Environment2 env) {
        switch (env) {
            case RELEASE:
                return "https://release.backend.example";
            case PRE:
                return "https://staging.backend.example";
            case TEST:
                return "https://testing.backend.example";
            default:
                return LOCAL_HOST;
        }
    }

    /**
     * The developer menu's server choice: only with developer mode on (KEY_DEV_MODE, flipped by
     * the Settings title) is the switch kept and the API host (which ApiClient calls) moved to the
     * environment's host. Returns whether it took effect.
     */
    public static boolean select(Environment2 env) {
        if (!DevModeManager.isEnabled()) {
            return false;
        }
        DeveloperKit.getInstance().put(KEY_SERVER_ENV, env.getKey());
        AppConstants.SERVER_URL = hostOf(env);
        return true;
    }

    /**
     * Matches substrings of the API host in the order release, staging, testing. Any other host
     * counts as LOCAL.
     */
    public static Environment2 currentEnv() {
        String host = AppConstants.SERVER_URL;
        if (host.contains("release.backend.example")) {
            return Environment2.RELEASE;
        } else if (host.contains("staging.backend.example")) {
            return Environment2.PRE;
        } else if (host.contains("testing.backend.example")) {
            return Environment2.TEST;
        } else {
            return Environment2.LOCAL;
        }
    }

    /**
     * getKey and toString return the same key, e.g. PRE prints "pre_release".
     */
    public enum Environment2 {
        TEST("test"),
        PRE("pre_release"),
        RELEASE("prod"),
        LOCAL("local");

        String key;

        Environment2(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return key;
        }
    }
}
