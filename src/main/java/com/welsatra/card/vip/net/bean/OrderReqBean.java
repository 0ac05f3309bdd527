/*
 * Order-list request with setters only. All three values, the page number included, are strings,
 * so callers pass text such as "1" for the first page.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 订单列表请求（cpsOrder/list）
 */
public class OrderReqBean {
    /**
     * 订单平台类型
     */
    private String orderType;
    /**
     * 订单状态码（SortCode）
     */
    private String bcbuyStatus;
    /**
     * 页码
     */
    private String pageNo;

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setBcbuyStatus(String bcbuyStatus) {
        this.bcbuyStatus = bcbuyStatus;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
