/*
 * Request holder for goods search whose fields are all strings, so paging values and flags travel
 * as text, for example pageIndex "1" and pageSize "20". Only keyword, pageIndex and pageSize have
 * getters; the other three fields are set-only.
 */
package com.welsatra.card.vip.net.bean.jd;

/**
 * 京东商品搜索请求（jd/search, goods/search）
 */
public class JdShopSearchReqBean {
    /**
     * 搜索关键词
     */
    private String keyword;
    /**
     * 页码
     */
    private String pageIndex;
    /**
     * 每页数量
     */
    private String pageSize;
    /**
     * 是否有券 "1" / "0"
     */
    private String isCoupon;
    /**
     * 排序方向
     */
    private String sort;
    /**
     * 排序字段
     */
    private String sortName;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * The flag is stored as given; nothing here checks that it is "1" or "0".
     */
    public void setIsCoupon(String isCoupon) {
        this.isCoupon = isCoupon;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }
}
