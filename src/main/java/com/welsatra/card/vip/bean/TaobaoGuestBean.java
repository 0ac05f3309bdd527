/*
 * Holds a list of item records together with a context string; each record is a
 * TaobaoGuesChildtBean that can be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel emits the record's values and the Parcel constructor reads them back in exactly
 * the same sequence. CREATOR is the entry point Android uses to reach that constructor. Unlike
 * TaobaoDetailsBean, the record keeps the two coupon counts as int and reserve_price as double, so
 * those default to 0 and 0.0 instead of null. The outer holder does not implement Parcelable; only
 * its elements do.
 */
package com.welsatra.card.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No constructor is declared, so instances come from the default public one, with list and context
 * null until set.
 */
public class TaobaoGuestBean {

    /**
     * The list reference is stored and returned as is; nothing here copies it or replaces null
     * with an empty list, so callers iterating it must check for null first.
     */
    private List<TaobaoGuesChildtBean> list;
    /**
     * Declared without an access modifier, so classes in this package can read and write context
     * directly, bypassing the accessors.
     */
    String     context;
    public String getContext() {
        return context;
    }

    public List<TaobaoGuesChildtBean> getList() {
        return list;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setList(List<TaobaoGuesChildtBean> list) {
        this.list = list;
    }

    /**
     * Prints only list; context is left out. A standard List renders each element through
     * TaobaoGuesChildtBean's toString, which is not overridden, so elements appear in Object's
     * default class-name@hash form. A null list prints list=null.
     */
    @Override
    public String toString() {
        return "TaobaoGuestBean{" +
                "list=" + list +
                '}';
    }

    /**
     * Implements Parcelable, whose contract needs writeToParcel, describeContents and a public
     * static CREATOR, all defined below.
     */
    public static class TaobaoGuesChildtBean implements Parcelable{

        /**
         * All 37 fields are written to and read from the Parcel. A new field needs a matching
         * write and read at the same position, or it is silently dropped in transfer.
         */
        private String activity_end_time;
        private String activity_id;
        private String activity_start_time;
        private String activity_status;
        private String bcbuy_price;
        private String category_id;
        private String click_url;
        private String commission;
        private String commission_rate;
        private String content_url;
        private String coupon_amount;
        private String coupon_click_url;
        private String coupon_end_time;
        private String coupon_info;
        /**
         * Held as int, not String, so an unset count reads as 0 and cannot be told apart from a
         * real zero. It travels through the Parcel with writeInt and readInt.
         */
        private int coupon_remain_count;
        private String coupon_share_url;
        private String coupon_start_fee;
        private String coupon_start_time;
        private int coupon_total_count;
        private String discount_price;
        private String item_id;
        private String layout;
        private String level_one_category_id;
        private String level_one_category_name;
        private String nick;
        private String normal_price;
        private String num_iid;
        private String pict_url;
        /**
         * The only double field; it travels with writeDouble and readDouble, and an unset value
         * reads as 0.0.
         */
        private double reserve_price;
        private String seller_id;
        private String shop_title;
        private String short_title;
        private String title;
        private String user_type;
        private String volume;
        private String white_image;
        private String zk_final_price;

        /**
         * Protected, so only code in this package or subclasses can call it; other code obtains
         * instances through CREATOR.
         */
        protected TaobaoGuesChildtBean() {
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public String getActivity_status() {
            return activity_status;
        }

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

        public String getCoupon_click_url() {
            return coupon_click_url;
        }

        public String getCoupon_end_time() {
            return coupon_end_time;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public int getCoupon_remain_count() {
            return coupon_remain_count;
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

        public int getCoupon_total_count() {
            return coupon_total_count;
        }

        public String getDiscount_price() {
            return discount_price;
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

        public String getLevel_one_category_name() {
            return level_one_category_name;
        }

        public String getNick() {
            return nick;
        }

        public String getNormal_price() {
            return normal_price;
        }

        public String getNum_iid() {
            return num_iid;
        }

        public String getPict_url() {
            return pict_url;
        }

        public double getReserve_price() {
            return reserve_price;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getShop_title() {
            return shop_title;
        }

        public String getShort_title() {
            return short_title;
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

        public void setActivity_end_time(String activity_end_time) {
            this.activity_end_time = activity_end_time;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setActivity_start_time(String activity_start_time) {
            this.activity_start_time = activity_start_time;
        }

        public void setActivity_status(String activity_status) {
            this.activity_status = activity_status;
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

        public void setCoupon_click_url(String coupon_click_url) {
            this.coupon_click_url = coupon_click_url;
        }

        public void setCoupon_end_time(String coupon_end_time) {
            this.coupon_end_time = coupon_end_time;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public void setCoupon_remain_count(int coupon_remain_count) {
            this.coupon_remain_count = coupon_remain_count;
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

        public void setCoupon_total_count(int coupon_total_count) {
            this.coupon_total_count = coupon_total_count;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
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

        public void setLevel_one_category_name(String level_one_category_name) {
            this.level_one_category_name = level_one_category_name;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNormal_price(String normal_price) {
            this.normal_price = normal_price;
        }

        public void setNum_iid(String num_iid) {
            this.num_iid = num_iid;
        }

        public void setPict_url(String pict_url) {
            this.pict_url = pict_url;
        }

        public void setReserve_price(double reserve_price) {
            this.reserve_price = reserve_price;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setShop_title(String shop_title) {
            this.shop_title = shop_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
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

        /**
         * Returns 0, meaning the parcel carries no special objects such as file descriptors; only
         * Strings, two ints and one double are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A Parcel stores bare values with no field names, so this sequence is the entire format:
         * 37 values, mostly Strings, with reserve_price as the 17th (a double) and the coupon
         * counts as the 25th and 28th (ints). Swapping two String lines silently exchanges their
         * values, and changing one type shifts every later read. The flags argument is ignored.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and the matching readString returns null, so unset String
            // fields survive the round trip unchanged.
            dest.writeString(this.category_id);
            dest.writeString(this.click_url);
            dest.writeString(this.commission_rate);
            dest.writeString(this.coupon_amount);
            dest.writeString(this.item_id);
            dest.writeString(this.level_one_category_id);
            dest.writeString(this.level_one_category_name);
            dest.writeString(this.nick);
            dest.writeString(this.pict_url);
            dest.writeString(this.seller_id);
            dest.writeString(this.shop_title);
            dest.writeString(this.short_title);
            dest.writeString(this.title);
            dest.writeString(this.user_type);
            dest.writeString(this.volume);
            dest.writeString(this.zk_final_price);
            // The first non-String value, sitting between zk_final_price and commission; the
            // constructor's readDouble must stay at exactly this position.
            dest.writeDouble(this.reserve_price);
            dest.writeString(this.commission);
            dest.writeString(this.num_iid);
            dest.writeString(this.bcbuy_price);
            dest.writeString(this.coupon_click_url);
            dest.writeString(this.coupon_end_time);
            dest.writeString(this.coupon_info);
            dest.writeString(this.coupon_share_url);
            // An int between Strings; its readInt partner in the constructor must likewise follow
            // the read of coupon_share_url.
            dest.writeInt(this.coupon_remain_count);
            dest.writeString(this.coupon_start_fee);
            dest.writeString(this.coupon_start_time);
            // The second int, mirrored by a readInt right after the read of coupon_start_time.
            dest.writeInt(this.coupon_total_count);
            dest.writeString(this.white_image);
            dest.writeString(this.layout);
            dest.writeString(this.activity_start_time);
            dest.writeString(this.discount_price);
            dest.writeString(this.activity_end_time);
            dest.writeString(this.activity_status);
            dest.writeString(this.activity_id);
            dest.writeString(this.normal_price);
            dest.writeString(this.content_url);
        }

        /**
         * Rebuilds a record by reading values in the order writeToParcel wrote them;
         * CREATOR.createFromParcel calls it. It assigns all 37 fields, so the result depends only
         * on the Parcel's contents.
         */
        protected TaobaoGuesChildtBean(Parcel in) {
            this.category_id = in.readString();
            this.click_url = in.readString();
            this.commission_rate = in.readString();
            this.coupon_amount = in.readString();
            this.item_id = in.readString();
            this.level_one_category_id = in.readString();
            this.level_one_category_name = in.readString();
            this.nick = in.readString();
            this.pict_url = in.readString();
            this.seller_id = in.readString();
            this.shop_title = in.readString();
            this.short_title = in.readString();
            this.title = in.readString();
            this.user_type = in.readString();
            this.volume = in.readString();
            this.zk_final_price = in.readString();
            // Must remain readDouble at this position to mirror writeDouble; reading it as a
            // String would consume the wrong bytes and misalign every field after it.
            this.reserve_price = in.readDouble();
            this.commission = in.readString();
            this.num_iid = in.readString();
            this.bcbuy_price = in.readString();
            this.coupon_click_url = in.readString();
            this.coupon_end_time = in.readString();
            this.coupon_info = in.readString();
            this.coupon_share_url = in.readString();
            this.coupon_remain_count = in.readInt();
            this.coupon_start_fee = in.readString();
            this.coupon_start_time = in.readString();
            this.coupon_total_count = in.readInt();
            this.white_image = in.readString();
            this.layout = in.readString();
            this.activity_start_time = in.readString();
            this.discount_price = in.readString();
            this.activity_end_time = in.readString();
            this.activity_status = in.readString();
            this.activity_id = in.readString();
            this.normal_price = in.readString();
            this.content_url = in.readString();
        }

        /**
         * Android finds this field by its exact name when unparceling, so it must stay public,
         * static and named CREATOR. createFromParcel delegates to the Parcel constructor, and
         * newArray returns an array of the requested size with every slot null.
         */
        public static final Parcelable.Creator<TaobaoGuesChildtBean> CREATOR = new Parcelable.Creator<TaobaoGuesChildtBean>() {
            @Override
            public TaobaoGuesChildtBean createFromParcel(Parcel source) {
                return new TaobaoGuesChildtBean(source);
            }

            @Override
            public TaobaoGuesChildtBean[] newArray(int size) {
                return new TaobaoGuesChildtBean[size];
            }
        };
    }
}
