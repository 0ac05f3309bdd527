// Stand-in for Alibaba Cloud number-auth SDK com.mobile.auth.gatewayauth.AuthRegisterXmlConfig: a custom layout for the auth page (kept; the stand-in shows no page).
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {
    private final int layoutId;
    private final AbstractPnsViewDelegate viewDelegate;

    AuthRegisterXmlConfig(Builder builder) {
        this.layoutId = builder.layoutId;
        this.viewDelegate = builder.viewDelegate;
    }

    public static class Builder {
        private int layoutId;
        private AbstractPnsViewDelegate viewDelegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate viewDelegate) {
            this.layoutId = layoutId;
            this.viewDelegate = viewDelegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(this);
        }
    }
}
