/*
 * Holds the result of a resource-URL request: a jump URL, a WebView URL, mini-program info and a
 * priority. The priority is exposed only through isFirstOpenApp.
 */
package com.welsatra.card.vip.net.bean;

import com.welsatra.card.vip.bean.WxAppInfoBean;

public class GenResourceUrlResp {

    /**
     * 跳转链接
     */
    private String url;

    /**
     * 优先级
     */
    private int priority;

    /**
     * WebView打开的链接
     */
    private String webViewUrl;

    /**
     * 微信小程序
     */
    private WxAppInfoBean wxAppInfo;

    public String getUrl() {
        return url;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public WxAppInfoBean getWxAppInfo() {
        return wxAppInfo;
    }

    /**
     * True only when priority is exactly 1. The default 0 or any other value gives false. There is
     * no priority setter.
     */
    public boolean isFirstOpenApp() {
        return priority == 1;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public void setWxAppInfo(WxAppInfoBean wxAppInfo) {
        this.wxAppInfo = wxAppInfo;
    }

}
