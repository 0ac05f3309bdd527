/*
 * Holds one centre navigation entry: an activity URL, a detail URL and a tab id. All three are
 * strings that stay null until set. HomeDataRespBean keeps a list of these.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 中间导航项
 */
public class CenterNav {

    private String activityUrl;
    private String detailUrl;
    private String tabId;

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getTabId() {
        return tabId;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    /**
     * Prints all three fields, and an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "CenterNav{" +
                "activityUrl='" + activityUrl + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", tabId='" + tabId + '\'' +
                '}';
    }
}
