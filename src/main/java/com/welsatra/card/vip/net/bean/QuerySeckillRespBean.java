/*
 * Seckill-result reply whose only field is the won inventory.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 秒杀结果（activity/querySeckillResult）。code 0 为抢到，inventoryInfo 带券链接。
 */
public class QuerySeckillRespBean {
    /**
     * 抢到的库存信息
     */
    private InventoryInfo inventoryInfo;

    /**
     * Returns the field with no check, so a caller must allow for null.
     */
    public InventoryInfo getInventoryInfo() {
        return inventoryInfo;
    }

    /**
     * The two coupon links for the won item, one for sharing and one for clicking, each returned
     * as received.
     */
    public static class InventoryInfo {
        /**
         * 券分享链接
         */
        private String couponShareUrl;
        /**
         * 券点击链接
         */
        private String couponClickUrl;

        public String getCouponShareUrl() {
            return couponShareUrl;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }
    }
}
