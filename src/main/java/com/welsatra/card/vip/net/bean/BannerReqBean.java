/*
 * Holds the single cat_id value for a banner request; it defaults to 0.
 */
package com.welsatra.card.vip.net.bean;

public class BannerReqBean {

    int cat_id;

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }
}
