/*
 * Read-only view of one goods item, with nested holders for price, images, shop and coupons that
 * are reached through getters. None of these classes has a setter or any logic, so every value
 * comes from however the instance was filled. Most prices are kept as strings while PriceInfo
 * holds a double, so a caller that compares them has to convert one form to the other.
 */
package com.welsatra.card.vip.net.bean.jd;

import com.welsatra.card.vip.bean.WxAppInfoBean;

/**
 * 京东商品（详情与搜索列表共用）
 */
public class GoodsResp {
    /**
     * 京东商品id
     */
    private Long skuId;
    /**
     * 商品名称
     */
    private String skuName;
    /**
     * 原价
     */
    private String price;
    /**
     * 价格信息
     */
    private PriceInfo priceInfo;
    /**
     * 图片信息
     */
    private ImageInfo imageInfo;
    /**
     * 店铺信息
     */
    private ShopInfo shopInfo;
    /**
     * 优惠券信息
     */
    private CouponInfo couponInfo;
    /**
     * 佣金
     */
    private String commission;
    /**
     * 优惠券面额，"0" 为无券
     */
    private String couponPrice;
    /**
     * bcbuy价
     */
    private String bcbuyPrice;
    /**
     * 正常价
     */
    private String normalPrice;
    /**
     * 30天引单量
     */
    private long inOrderCount30Days;
    /**
     * 推广短链接
     */
    private String shortUrl;
    /**
     * 推广长链接
     */
    private String materialUrl;
    /**
     * 微信小程序
     */
    private WxAppInfoBean wxAppInfo;

    /**
     * skuId is a boxed Long, so it can be null, whereas the primitive inOrderCount30Days reads as
     * zero when unset.
     */
    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getPrice() {
        return price;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public String getCommission() {
        return commission;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getBcbuyPrice() {
        return bcbuyPrice;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    /**
     * A primitive long, so an unset count reads as 0 rather than null.
     */
    public long getInOrderCount30Days() {
        return inOrderCount30Days;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public WxAppInfoBean getWxAppInfo() {
        return wxAppInfo;
    }

    public static class PriceInfo {
        /**
         * 价格
         */
        private double price;

        public double getPrice() {
            return price;
        }
    }

    public static class ImageInfo {
        /**
         * 图片列表
         */
        private UrlInfo[] imageList;

        /**
         * Returns the stored array itself, not a copy, and it may be null or empty, so check both
         * before reading element 0 as a first image.
         */
        public UrlInfo[] getImageList() {
            return imageList;
        }
    }

    public static class UrlInfo {
        /**
         * 图片链接
         */
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ShopInfo {
        /**
         * 店铺名称
         */
        private String shopName;

        public String getShopName() {
            return shopName;
        }
    }

    public static class CouponInfo {
        /**
         * 优惠券列表
         */
        private Coupon[] couponList;

        /**
         * Like the image list, this is the stored array itself, possibly null or empty.
         */
        public Coupon[] getCouponList() {
            return couponList;
        }
    }

    public static class Coupon {
        /**
         * 领取开始时间（毫秒）
         */
        private long getStartTime;
        /**
         * 领取结束时间（毫秒）
         */
        private long getEndTime;

        /**
         * The getter puts the get prefix in front of the field name getStartTime, hence
         * getGetStartTime; the field is primitive, so it reads 0 when unset.
         */
        public long getGetStartTime() {
            return getStartTime;
        }

        public long getGetEndTime() {
            return getEndTime;
        }
    }
}
