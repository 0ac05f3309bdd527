/*
 * Holds a user id, a URL and a promo position, each null until set, for a resource-URL request;
 * toString lists all three.
 */
package com.welsatra.card.vip.net.bean;

public class GenResourceUrlReq {

    /**
     * This is a boxed Long, so it can be null. When unset, toString prints userId='null' rather
     * than 0.
     */
    private Long userId;

    private String url;

    private String promoPosition;

    public String getPromoPosition() {
        return promoPosition;
    }

    public void setPromoPosition(String promoPosition) {
        this.promoPosition = promoPosition;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "GenResourceUrlReq{" +
                "userId='" + userId + '\'' +
                ", url='" + url + '\'' +
                ", promoPosition='" + promoPosition + '\'' +
                '}';
    }
}
