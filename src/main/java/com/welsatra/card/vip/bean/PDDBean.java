/*
 * Maps a Pinduoduo search response: a list of goods rows whose values all arrive as strings,
 * including ids, prices and commission, so any arithmetic needs a parse first.
 */
package com.welsatra.card.vip.bean;

import java.util.List;

/**
 * 拼多多商品搜索返回（pdd/search）
 */
public class PDDBean {
    /**
     * 商品列表
     */
    private List<PddChildBean> list;

    public List<PddChildBean> getList() {
        return list;
    }

    /**
     * Nothing in this class converts a value, so a blank or malformed price only fails at the
     * place where some code turns it into a number.
     */
    public static class PddChildBean {
        /**
         * 商品id
         */
        private String goods_id;
        /**
         * 商品名称
         */
        private String goods_name;
        /**
         * 商品主图
         */
        private String goods_thumbnail_url;
        /**
         * 原价
         */
        private String price;
        /**
         * 优惠券折扣，"0" 为无券
         */
        private String coupon_discount;
        /**
         * 优惠券面额
         */
        private String coupon_price;
        /**
         * 佣金
         */
        private String commission;
        /**
         * bcbuy价
         */
        private String bcbuy_price;
        /**
         * 销量描述，如 "1.2万"
         */
        private String sales_tip;
        /**
         * 店铺名称
         */
        private String mall_name;

        /**
         * goods_id is text while MultiPlatformGoodsDetail.goodsId is a long, so copying it across
         * needs a parse such as Long.parseLong, which throws NumberFormatException on non-numeric
         * text.
         */
        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumbnail_url() {
            return goods_thumbnail_url;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getCommission() {
            return commission;
        }

        public String getBcbuy_price() {
            return bcbuy_price;
        }

        /**
         * Already formatted for display, so it goes into MultiPlatformGoodsDetail.salesTips rather
         * than the numeric salesAmount.
         */
        public String getSales_tip() {
            return sales_tip;
        }

        public String getMall_name() {
            return mall_name;
        }
    }
}
