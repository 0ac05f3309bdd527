package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.common.AppConstants;

public class ServerEnvironment {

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
