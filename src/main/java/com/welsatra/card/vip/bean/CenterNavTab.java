package com.welsatra.card.vip.bean;

/**
 * 首页中间导航栏（layout/index 的 centerNavTab）。type "2" 为新人福利页，url 为它的网页。
 */
public class CenterNavTab {
    /**
     * 类型
     */
    private String type;
    /**
     * 网页链接
     */
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
