/*
 * Goods detail for one item with getters only, each returning its field unchanged. Price and
 * coupon amount are doubles, while commission, bcbuy price and normal price are strings, so the
 * two groups are read in different forms.
 */
package com.welsatra.card.vip.net.bean;

import java.util.List;

/**
 * 拼多多商品详情
 */
public class PddGoodsDetailBean {
    /**
     * 商品id
     */
    private long goods_id;
    /**
     * 商品名称
     */
    private String goods_name;
    /**
     * 商品描述
     */
    private String goods_desc;
    /**
     * 商品主图
     */
    private String goods_thumbnail_url;
    /**
     * 商品轮播图
     */
    private List<String> goods_gallery_urls;
    /**
     * 价格
     */
    private double price;
    /**
     * 是否有券
     */
    private boolean has_coupon;
    /**
     * 优惠券面额
     */
    private double coupon_price;
    /**
     * 优惠券开始时间
     */
    private long coupon_start_time;
    /**
     * 优惠券结束时间
     */
    private long coupon_end_time;
    /**
     * 佣金
     */
    private String commission;
    /**
     * 销量描述，如 "1.2万"
     */
    private String sales_tip;
    /**
     * 店铺名称
     */
    private String mall_name;
    /**
     * bcbuy价
     */
    private String bcbuy_price;
    /**
     * 正常价
     */
    private String normal_price;

    public long getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_thumbnail_url() {
        return goods_thumbnail_url;
    }

    /**
     * Returns the gallery list itself, null when no value was set. The list is neither copied nor
     * checked.
     */
    public List<String> getGoods_gallery_urls() {
        return goods_gallery_urls;
    }

    /**
     * Unset numeric fields default to zero, so price and coupon_price read 0.0 and the coupon
     * times read 0. A zero can therefore mean the value is missing, not that it is free.
     */
    public double getPrice() {
        return price;
    }

    /**
     * The getter name keeps the field name after the is prefix. The value is false when the field
     * was not set.
     */
    public boolean isHas_coupon() {
        return has_coupon;
    }

    public double getCoupon_price() {
        return coupon_price;
    }

    /**
     * The coupon start and end times are plain longs, and no unit is fixed in this class.
     */
    public long getCoupon_start_time() {
        return coupon_start_time;
    }

    public long getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCommission() {
        return commission;
    }

    public String getSales_tip() {
        return sales_tip;
    }

    public String getMall_name() {
        return mall_name;
    }

    /**
     * bcbuy_price and normal_price are strings, unlike price, so they come back as sent, with no
     * parsing.
     */
    public String getBcbuy_price() {
        return bcbuy_price;
    }

    public String getNormal_price() {
        return normal_price;
    }
}
