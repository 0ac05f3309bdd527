/*
 * Carries a code string and an appId string set through plain setters; toString prints both in
 * single quotes, so an unset field shows as 'null'.
 */
package com.welsatra.card.vip.bean;

public class WeChatBindingParams {

    private String code;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getCode() {
        return code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "WeChatBindingParams{" +
                "code='" + code + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
