package com.welsatra.card.vip.event;

/**
 * EventBus event owned by one web page (BaseWebViewFragment tags it on its WebView). The JS bridge
 * fills in the status bar style the page asked for and posts it; the owning fragment recognises it
 * by identity, applies that style to its activity and reads the tab, web target or goods context it
 * carries.
 */
public class StatusBarEvent {
    private Integer color;
    private Boolean darkMode;
    private boolean enabled;
    private String tabId;
    private String webTarget;
    private String goodsContext;

    public void setColor(int color) {
        this.color = color;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The status bar colour the page asked for; null until it asks. */
    public Integer getColor() {
        return color;
    }

    /** Dark status bar text asked for; null until the page asks. */
    public Boolean getDarkMode() {
        return darkMode;
    }

    /** True once the page asked to hide the status bar (content under a translucent bar). */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasTabId() {
        return tabId != null;
    }

    public String getTabId() {
        return tabId;
    }

    public boolean hasWebTarget() {
        return webTarget != null;
    }

    public String getWebTarget() {
        return webTarget;
    }

    public boolean hasGoodsContext() {
        return goodsContext != null;
    }

    public String getGoodsContext() {
        return goodsContext;
    }
}
