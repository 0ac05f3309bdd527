/*
 * One-click login request: it adds only the number-verification token to the fields it inherits
 * from LoginAttrReqBean.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 一键登录请求（user/loginByPVS），token 为号码认证得到的 token。
 */
public class LoginByPVSReqBean extends LoginAttrReqBean {
    /**
     * 号码认证token
     */
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
