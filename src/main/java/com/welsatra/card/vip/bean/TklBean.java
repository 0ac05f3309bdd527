/*
 * Holds one record of 25 text fields that callers fill through setters and read through matching
 * getters, with no checks, conversion or derived values. Every field, including reserve_price and
 * volume, is a String that starts as null, unlike TaobaoGuesChildtBean, where reserve_price is a
 * double. No constructor, toString, equals or hashCode is declared. Instances therefore compare by
 * identity and print in Object's default class-name@hash form.
 */
package com.welsatra.card.vip.bean;

/**
 * No constructor is declared, so the compiler's public no-argument constructor is used and all
 * state arrives through setters.
 */
public class TklBean{

    /**
     * The field set overlaps TaobaoGuesChildtBean but is smaller. It has coupon_start_fee and
     * white_image, but no coupon counts, coupon_click_url, num_iid or activity fields, so copying
     * between the two types must skip the fields one side lacks.
     */
    private String commission_rate;
    private String category_id;
    private String click_url;
    private String coupon_amount;
    private String level_one_category_id;
    private String seller_id;
    private String shop_title;
    /**
     * Stored as text, so copying from TaobaoGuesChildtBean's double needs String.valueOf; for
     * example, 12.5 becomes "12.5". Copying the other way needs parsing plus a null guard.
     */
    private String reserve_price;
    private String zk_final_price;
    private String user_type;
    private String volume;
    private String nick;
    private String item_id;
    private String title;
    private String pict_url;
    private String white_image;
    private String bcbuy_price;
    private String coupon_start_time;
    private String coupon_start_fee;
    private String content_url;
    private String coupon_end_time;
    private String coupon_info;
    private String coupon_share_url;
    private String commission;
    private String layout;

    /**
     * Each of the 25 getters returns its field unchanged, or null if its setter has not run. Each
     * setter stores its argument as given, including null or empty text.
     */
    public String getBcbuy_price() {
        return bcbuy_price;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getClick_url() {
        return click_url;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getContent_url() {
        return content_url;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_fee() {
        return coupon_start_fee;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLayout() {
        return layout;
    }

    public String getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getNick() {
        return nick;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVolume() {
        return volume;
    }

    public String getWhite_image() {
        return white_image;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setBcbuy_price(String bcbuy_price) {
        this.bcbuy_price = bcbuy_price;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }
}
