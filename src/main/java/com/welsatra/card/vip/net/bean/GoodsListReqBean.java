/*
 * Request body for one page of the goods list, filled through setters. Tab, page number, page size
 * and context can be read back, but sort and the coupon filter have setters only, so this bean
 * never returns them.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 商品列表请求（goods/getGoodsList）
 */
public class GoodsListReqBean {
    /**
     * 分类tab id
     */
    private String tabId;
    /**
     * 页码，从1开始
     */
    private int pageNo;
    /**
     * 每页数量
     */
    private int pageSize;
    /**
     * 上一页返回的上下文
     */
    private String context;
    /**
     * 排序
     */
    private String sort;
    /**
     * 只看有券商品
     */
    private boolean hasCoupon;

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Page numbering starts at 1, and there is no previous page before page 1, so context stays
     * null unless it is set from an earlier reply.
     */
    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
