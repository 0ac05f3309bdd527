// Stand-in for Kuaishou ad SDK com.kwad.sdk.api.SdkConfig: init options (accepted and kept, not used).
package com.kwad.sdk.api;

public class SdkConfig {
    private final String appId;
    private final String appName;

    SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
    }

    public static class Builder {
        private String appId;
        private String appName;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * The flag is dropped, as is debug's below, so neither reaches the built config.
         */
        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
