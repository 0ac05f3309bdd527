// Stand-in for Alibaba Cloud number-auth SDK com.mobile.auth.gatewayauth.AuthUIConfig: the look of the auth page (kept; the stand-in shows no page).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final boolean navHidden;
    private final String appPrivacyOneName;
    private final String appPrivacyOneUrl;
    private final String appPrivacyTwoName;
    private final String appPrivacyTwoUrl;

    AuthUIConfig(Builder builder) {
        this.navHidden = builder.navHidden;
        this.appPrivacyOneName = builder.appPrivacyOneName;
        this.appPrivacyOneUrl = builder.appPrivacyOneUrl;
        this.appPrivacyTwoName = builder.appPrivacyTwoName;
        this.appPrivacyTwoUrl = builder.appPrivacyTwoUrl;
    }

    /**
     * Only these three of the SDK builder's many page settings exist; others, such as colours,
     * logo and texts, are absent.
     */
    public static class Builder {
        private boolean navHidden;
        private String appPrivacyOneName;
        private String appPrivacyOneUrl;
        private String appPrivacyTwoName;
        private String appPrivacyTwoUrl;

        public Builder setNavHidden(boolean navHidden) {
            this.navHidden = navHidden;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            this.appPrivacyOneName = name;
            this.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            this.appPrivacyTwoName = name;
            this.appPrivacyTwoUrl = url;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
