/*
 * Request that carries one clipboard code string, readable and writable through its getter and
 * setter.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 淘口令搜索请求（goods/searchTkl）
 */
public class TklSearchReqBean {
    /**
     * 剪贴板中的淘口令
     */
    private String tkl;

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}
