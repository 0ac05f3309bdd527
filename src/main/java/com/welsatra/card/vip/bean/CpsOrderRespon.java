/*
 * Read-only holder for one order-list reply: a list of order records, each keeping its id, status
 * code, amounts and times as plain strings. There are no setters or constructors, so only
 * reflection-based parsing can fill the fields.
 */
package com.welsatra.card.vip.bean;

import java.util.List;

/**
 * 订单列表返回（cpsOrder/list）
 */
public class CpsOrderRespon {
    /**
     * 订单
     */
    private List<RecordsBean> records;

    /**
     * Null unless parsing filled it; nothing here defaults it to an empty list.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 一条订单。金额都是文字，如 "12.34"。
     */
    public static class RecordsBean {
        /**
         * 订单编号
         */
        private String orderId;
        /**
         * 商品图片，可能不带 "http"
         */
        private String goodsImg;
        /**
         * 订单状态码（SortCode.OrderBcbuyStatusCodes）
         */
        private String bcbuyStatus;
        /**
         * 结算时间，未结算为null
         */
        private String settleTime;
        /**
         * 预估收益
         */
        private String predictBalance;
        /**
         * 结算收益
         */
        private String settleBalance;
        /**
         * 订单说明
         */
        private String orderDesc;
        /**
         * 付款金额
         */
        private String payPrice;
        /**
         * 付款时间
         */
        private String payTime;

        public String getOrderId() {
            return orderId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        /**
         * Returns the raw code string; turning it into display text is left to the caller.
         */
        public String getBcbuyStatus() {
            return bcbuyStatus;
        }

        public String getSettleTime() {
            return settleTime;
        }

        /**
         * The getters do no conversion, so a caller must parse the text before doing arithmetic
         * with it.
         */
        public String getPredictBalance() {
            return predictBalance;
        }

        public String getSettleBalance() {
            return settleBalance;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
