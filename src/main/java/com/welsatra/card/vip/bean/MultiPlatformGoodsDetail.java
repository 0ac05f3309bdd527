package com.welsatra.card.vip.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页显示用的数据。各平台的详情页把淘宝、京东、拼多多的详情填进来，再交给页面绑定。
 * Prices that come as text from the platform beans stay text (bcbuy_price, normalPrice,
 * discount_price); the ones the pages compute with are doubles.
 */
public class MultiPlatformGoodsDetail {
    /**
     * 本平台商品id（拼多多）
     */
    public long goodsId;
    /**
     * 标题
     */
    public String title;
    /**
     * 商品描述（拼多多）
     */
    public String detailData;
    /**
     * 商品详情网页
     */
    public String detailUrl;
    /**
     * 店铺名称
     */
    public String shopName;
    /**
     * 轮播图，有视频时第一项为视频地址
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * 是否有主图视频
     */
    public boolean hasVideo;
    /**
     * 主图视频地址
     */
    public String videoUrl;
    /**
     * 原价（券前价）
     */
    public double originPrice;
    /**
     * 优惠券面额
     */
    public double couponPrice;
    /**
     * 券后价
     */
    public double finalPrice;
    /**
     * 佣金
     */
    public double commission;
    /**
     * bcbuy价
     */
    public String bcbuy_price;
    /**
     * 正常价
     */
    public String normalPrice;
    /**
     * 折扣价
     */
    public String discount_price;
    /**
     * 销量
     */
    public long salesAmount;
    /**
     * 销量描述，如 "1.2万"，有则优先显示
     */
    public String salesTips;
    /**
     * 优惠券开始时间（毫秒或秒的文字）
     */
    public String couponStartTime;
    /**
     * 优惠券结束时间（毫秒或秒的文字）
     */
    public String couponEndTime;
    /**
     * 商品版式
     */
    public String layout;
    /**
     * 卖家类型，"1" 为天猫
     */
    public String userType;
    /**
     * 活动状态 "0" 未开始，"1" 进行中，"2" 已抢光
     */
    public String activity_status;
    /**
     * 活动开始时间
     */
    public String activity_start_time;
    /**
     * 活动库存id
     */
    public String activity_inventory_id;
}
