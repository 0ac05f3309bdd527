package com.welsatra.card.vip.platform;

/**
 * The shopping platforms the app opens. getName() (Kotlin: name) is the short key used in links,
 * bridge calls, server data and the open-platform dialog ("tb", "jd", "pdd").
 */
public final class ShopPlatform {
    public static final ShopPlatform TB = new ShopPlatform("tb");
    public static final ShopPlatform JD = new ShopPlatform("jd");
    public static final ShopPlatform PDD = new ShopPlatform("pdd");

    private final String key;

    private ShopPlatform(String key) {
        this.key = key;
    }

    public String getName() {
        return key;
    }
}
