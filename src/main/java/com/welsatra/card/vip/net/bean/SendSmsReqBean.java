/*
 * SMS-code request that holds only the phone number, written through its one setter.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 发送验证码请求（sms/send）
 */
public class SendSmsReqBean {
    /**
     * 手机号
     */
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
