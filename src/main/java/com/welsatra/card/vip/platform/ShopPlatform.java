package com.welsatra.card.vip.platform;

/**
 * The shopping platforms the app opens. getName() is the short key used in links, bridge calls
 * and server data ("tb", "jd", "pdd").
 */
public enum ShopPlatform {
    TB("tb"),
    JD("jd"),
    PDD("pdd");

    private final String key;

    ShopPlatform(String key) {
        this.key = key;
    }

    public String getName() {
        return key;
    }
}
