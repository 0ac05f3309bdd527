/*
 * Read-only holder for the home popup's activity link, button text and client link; it has only
 * getters, so nothing in this class changes them once filled.
 */
package com.welsatra.card.vip.net.bean.jd;

/**
 * 首页活动弹窗（layout/index 的 popup）
 */
public class ActivityPopup {
    /**
     * 活动页链接
     */
    private String activityUrl;
    /**
     * 底部按钮文字
     */
    private String bottomText;
    /**
     * 客户端链接
     */
    private String clientUrl;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getClientUrl() {
        return clientUrl;
    }
}
