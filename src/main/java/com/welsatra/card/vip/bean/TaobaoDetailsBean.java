/*
 * Holds one item record as plain text fields plus one nested SmallImagesBean, filled through
 * setters and read back through getters that neither check nor convert anything. Every field
 * except small_images is a String, so numbers, times and flags stay as text, and a caller that
 * needs arithmetic must parse them itself. Every field is null until its setter runs, so that
 * parsing must also handle null. toString joins all fields into one line, and the nested
 * SmallImagesBean wraps a single untyped value.
 */
package com.welsatra.card.vip.bean;

/**
 * No constructor is declared, so the compiler's public no-argument constructor is the only way to
 * build an instance, and all state arrives afterwards through setters.
 */
public class TaobaoDetailsBean {

    /**
     * Each of the 38 fields has exactly one getter and one setter whose suffix repeats the field
     * name in the same snake_case spelling, so renaming a field means renaming both accessors and
     * its label in toString by hand.
     */
    private String cat_name;
    private String num_iid;
    private String title;
    private String pict_url;
    /**
     * The only non-String field; it holds a reference to a nested object that may itself be null,
     * so check it before calling getSmall_images on it.
     */
    private SmallImagesBean small_images;
    /**
     * reserve_price is text here, while TaobaoGuesChildtBean stores reserve_price as a double;
     * moving a value between them needs Double.parseDouble plus a guard for null or non-numeric
     * text.
     */
    private String reserve_price;
    private String zk_final_price;
    private String user_type;
    private String provcity;
    private String item_url;
    private String seller_id;
    private String nick;
    private String volume;
    private String cat_leaf_name;
    private String is_prepay;
    private String shop_dsr;
    private String ratesum;
    private String commission_vip;
    private String item_id;
    private String content_url;
    /**
     * Both coupon counts are Strings here, whereas TaobaoGuesChildtBean keeps them as int, where
     * an unset count reads as 0 rather than null.
     */
    private String coupon_total_count;
    private String coupon_remain_count;
    private String coupon_start_time;
    private String coupon_end_time;
    private String coupon_info;
    private String coupon_amount;
    private String coupon_click_url;
    private String commission_rate;
    private String commission;
    private String item_description;
    private String coupon_share_url;
    private String bcbuy_price;
    private String normal_price;
    private String layout;
    private String discount_price;
    private String activity_status;
    private String activity_start_time;
    private String activity_inventory_id;

    public String getActivity_inventory_id() {
        return activity_inventory_id;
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

    public String getCat_leaf_name() {
        return cat_leaf_name;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCommission() {
        return commission;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCommission_vip() {
        return commission_vip;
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

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getIs_prepay() {
        return is_prepay;
    }

    public String getItem_description() {
        return item_description;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public String getLayout() {
        return layout;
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

    public String getProvcity() {
        return provcity;
    }

    public String getRatesum() {
        return ratesum;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getShop_dsr() {
        return shop_dsr;
    }

    /**
     * Returns the stored nested object itself, so changes made through the returned reference show
     * up in this bean too.
     */
    public SmallImagesBean getSmall_images() {
        return small_images;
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

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setActivity_inventory_id(String activity_inventory_id) {
        this.activity_inventory_id = activity_inventory_id;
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

    public void setCat_leaf_name(String cat_leaf_name) {
        this.cat_leaf_name = cat_leaf_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public void setCommission_vip(String commission_vip) {
        this.commission_vip = commission_vip;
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

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setIs_prepay(String is_prepay) {
        this.is_prepay = is_prepay;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setLayout(String layout) {
        this.layout = layout;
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

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setRatesum(String ratesum) {
        this.ratesum = ratesum;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public void setShop_dsr(String shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    /**
     * Stores the reference as given, null included; nothing is copied or checked.
     */
    public void setSmall_images(SmallImagesBean small_images) {
        this.small_images = small_images;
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

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    /**
     * Prints every field in a fixed order that differs from declaration order: item_id comes
     * second, right after cat_name, and commission_vip follows item_description. Each String is
     * wrapped in single quotes and a null prints as the text null, so an unset title gives
     * title='null'.
     */
    @Override
    public String toString() {
        // small_images is not quoted. It prints through its own toString, which SmallImagesBean
        // does not override, so it shows Object's default class-name@hash form, or null when
        // unset. A new field must be added to this chain by hand.
        return "TaobaoDetailsBean{" +
                "cat_name='" + cat_name + '\'' +
                ", item_id='" + item_id + '\'' +
                ", num_iid='" + num_iid + '\'' +
                ", title='" + title + '\'' +
                ", pict_url='" + pict_url + '\'' +
                ", small_images=" + small_images +
                ", reserve_price='" + reserve_price + '\'' +
                ", zk_final_price='" + zk_final_price + '\'' +
                ", user_type='" + user_type + '\'' +
                ", provcity='" + provcity + '\'' +
                ", item_url='" + item_url + '\'' +
                ", seller_id='" + seller_id + '\'' +
                ", nick='" + nick + '\'' +
                ", volume='" + volume + '\'' +
                ", cat_leaf_name='" + cat_leaf_name + '\'' +
                ", is_prepay='" + is_prepay + '\'' +
                ", shop_dsr='" + shop_dsr + '\'' +
                ", ratesum='" + ratesum + '\'' +
                ", content_url='" + content_url + '\'' +
                ", coupon_total_count='" + coupon_total_count + '\'' +
                ", coupon_remain_count='" + coupon_remain_count + '\'' +
                ", coupon_start_time='" + coupon_start_time + '\'' +
                ", coupon_end_time='" + coupon_end_time + '\'' +
                ", coupon_info='" + coupon_info + '\'' +
                ", coupon_amount='" + coupon_amount + '\'' +
                ", coupon_click_url='" + coupon_click_url + '\'' +
                ", commission_rate='" + commission_rate + '\'' +
                ", commission='" + commission + '\'' +
                ", item_description='" + item_description + '\'' +
                ", commission_vip='" + commission_vip + '\'' +
                ", coupon_share_url='" + coupon_share_url + '\'' +
                ", bcbuy_price='" + bcbuy_price + '\'' +
                ", normal_price='" + normal_price + '\'' +
                ", layout='" + layout + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", activity_status='" + activity_status + '\'' +
                ", activity_start_time='" + activity_start_time + '\'' +
                ", activity_inventory_id='" + activity_inventory_id + '\'' +
                '}';
    }

    /**
     * Wraps one value typed Object, so whatever is stored comes back uncast and the reader must
     * know its runtime type. Being static, it can be created without an enclosing
     * TaobaoDetailsBean instance.
     */
    public static class SmallImagesBean  {

        /**
         * The field is named string, but its accessors are getSmall_images and setSmall_images.
         * Code going through the accessors sees a property called small_images, while code reading
         * fields by name must use string.
         */
        private Object string;

        /**
         * Returns whatever object was last stored, or null if the setter never ran.
         */
        public Object getSmall_images() {
            return string;
        }

        public void setSmall_images(Object string) {
            this.string = string;
        }

    }
}
