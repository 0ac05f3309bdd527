/*
 * Login request that extends LoginAttrReqBean with the phone number and SMS code the user enters.
 * Both values have getters, so they can be read back after they are set.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 手机号验证码登录请求（user/login）
 */
public class LoginByPhoneReqBean extends LoginAttrReqBean {
    /**
     * 手机号
     */
    private String phone;
    /**
     * 短信验证码
     */
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
