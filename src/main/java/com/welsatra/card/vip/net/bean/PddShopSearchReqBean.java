/*
 * Keyword search request. Keyword, page and page size can be read back, while the coupon filter
 * and sort type are write-only. Paging uses ints here, unlike the string paging in
 * TaobaoShopSearchReqBean.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 拼多多商品搜索请求（pdd/search, goods/search）
 */
public class PddShopSearchReqBean {
    /**
     * 搜索关键词
     */
    private String keyword;
    /**
     * 页码
     */
    private int page;
    /**
     * 每页数量
     */
    private int page_size;
    /**
     * 只看有券商品
     */
    private boolean with_coupon;
    /**
     * 排序方式
     */
    private int sort_type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    /**
     * When not set, with_coupon is false and sort_type is 0.
     */
    public void setWith_coupon(boolean with_coupon) {
        this.with_coupon = with_coupon;
    }

    public void setSort_type(int sort_type) {
        this.sort_type = sort_type;
    }
}
