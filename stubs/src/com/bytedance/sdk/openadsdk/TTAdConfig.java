// Stand-in for Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.TTAdConfig: init options (accepted and kept, not used).
package com.bytedance.sdk.openadsdk;

/**
 * Only appId and appName are kept, and nothing reads them; every other builder option drops its
 * argument, unlike Pangle, which applies it.
 */
public class TTAdConfig {
    private final String appId;
    private final String appName;

    TTAdConfig(Builder builder) {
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

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder asyncInit(boolean asyncInit) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
