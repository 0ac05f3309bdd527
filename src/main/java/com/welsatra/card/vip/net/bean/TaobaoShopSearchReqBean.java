/*
 * Taobao search request whose paging values are strings, for example page_no "1" and page_size
 * "20". Only the search text has a getter.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 淘宝商品搜索请求（goods/search）
 */
public class TaobaoShopSearchReqBean {
    /**
     * 搜索关键词
     */
    private String search;
    /**
     * 页码
     */
    private String page_no;
    /**
     * 每页数量
     */
    private String page_size;
    /**
     * 只看有券商品
     */
    private boolean has_coupon;
    /**
     * 排序
     */
    private String sort;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    /**
     * When not set, has_coupon is false and sort is null.
     */
    public void setHas_coupon(boolean has_coupon) {
        this.has_coupon = has_coupon;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
