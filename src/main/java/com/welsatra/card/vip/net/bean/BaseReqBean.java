/*
 * Base for request beans that must carry the saved login token.
 */
package com.welsatra.card.vip.net.bean;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

/**
 * 携带token的请求基类
 */
public class BaseReqBean {
    /**
     * 存储Token字段
     */
    String token;

    /**
     * The token is read once, at construction, and falls back to an empty string, so a bean built
     * before login keeps that value.
     */
    public BaseReqBean() {
        this.token = PreferenceUtils.getString(BcBuyApplication.getAppContext(), "token", "");
    }
}
