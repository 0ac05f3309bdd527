package com.welsatra.card.vip.bean;

/**
 * 广告图 / banner。type 决定点击后的去向："1" 站内，"2" 淘宝，"3" 京东，"4" 拼多多，"11" 路由链接；
 * type_value 为空时 href 用网页打开，否则是带 title / back 的 JSON 字符串。
 */
public class BannerBean {
    /**
     * 图片地址
     */
    private String img;
    /**
     * 跳转链接
     */
    private String href;
    /**
     * 跳转类型
     */
    private String type;
    /**
     * 跳转参数（JSON字符串）
     */
    private String type_value;
    /**
     * 背景颜色，如 "#FF4A4A"
     */
    private String color;
    /**
     * tab 文字颜色
     */
    private String tabFontColor;
    /**
     * 客户端链接
     */
    private String clientUrl;

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getColor() {
        return color;
    }

    public String getTabFontColor() {
        return tabFontColor;
    }

    public String getClientUrl() {
        return clientUrl;
    }
}
