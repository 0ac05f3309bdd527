// Stand-in for Alibaba Cloud number-auth SDK com.mobile.auth.gatewayauth.PhoneNumberAuthHelper: no auth page; the environment check passes and getLoginToken hands back a fixed token.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_AUTH = 1;
    public static final int SERVICE_TYPE_LOGIN = 2;

    /** The token the stand-in hands back for one-click login. */
    static final String LOGIN_TOKEN = "stub-number-auth-token";
    static final String VENDOR = "stub";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * The secret is ignored, so no key is ever checked.
     */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Reports 600024 (the device supports number auth). */
    public void checkEnvAvailable(int serviceType) {
        // serviceType is ignored and onTokenFailed is never used, whatever the device's SIM or
        // network.
        postSuccess(result("600024", "终端支持认证", null));
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener preLoginListener) {
        if (preLoginListener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                preLoginListener.onTokenSuccess(VENDOR);
            }
        });
    }

    /**
     * Reports 600001 (auth page shown), then 600000 with the token, as if the user had tapped the
     * one-click login button at once.
     */
    public void getLoginToken(Context context, int timeout) {
        postSuccess(result("600001", "唤起授权页成功", null));
        postSuccess(result("600000", "获取token成功", LOGIN_TOKEN));
    }

    public void hideLoginLoading() {
    }

    /**
     * Empty, as no auth page is ever shown.
     */
    public void quitLoginPage() {
    }

    /**
     * The listener is dropped, so the app never hears of auth page clicks.
     */
    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        this.xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        this.xmlConfig = null;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    private static String result(String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setVendorName(VENDOR);
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        return ret.toJsonString();
    }

    private void postSuccess(final String ret) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TokenResultListener l = listener;
                if (l != null) {
                    l.onTokenSuccess(ret);
                }
            }
        });
    }
}
