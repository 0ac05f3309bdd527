/*
 * Names a WeChat mini program by its original id (userName) and the page path to open in it.
 */
package com.welsatra.card.vip.bean;

/**
 * 微信小程序信息：原始id 和页面路径。
 */
public class WxAppInfoBean {
    /**
     * 小程序原始id
     */
    private String userName;
    /**
     * 小程序页面路径
     */
    private String path;

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
