/*
 * Holds the zero-yuan buy page layout: a red packet switch, a top and a bottom list of named tabs
 * whose ids fetch goods lists, and a popup tab list whose ids fetch popup goods. Top and bottom
 * lists share the TabItem type.
 */
package com.welsatra.card.vip.bean;

import java.util.List;

/**
 * 0元购页面数据（layout/zeroBuy）
 */
public class ZeroBuyBean {
    /**
     * true 显示红包入口
     */
    private boolean redPacketEntry;
    /**
     * 顶部tab
     */
    private List<TabItem> tabList;
    /**
     * 底部tab
     */
    private List<TabItem> bottomTabList;
    /**
     * 弹窗商品tab
     */
    private List<PopupTabItem> popupTabList;

    /**
     * Named get rather than is; being a primitive, a missing field leaves it false and the red
     * packet entry hidden.
     */
    public boolean getRedPacketEntry() {
        return redPacketEntry;
    }

    public List<TabItem> getTabList() {
        return tabList;
    }

    public List<TabItem> getBottomTabList() {
        return bottomTabList;
    }

    public List<PopupTabItem> getPopupTabList() {
        return popupTabList;
    }

    public static class TabItem {
        /**
         * tab 名称
         */
        private String displayName;
        /**
         * tab id，用来取商品列表
         */
        private String tabId;

        public String getDisplayName() {
            return displayName;
        }

        public String getTabId() {
            return tabId;
        }
    }

    public static class PopupTabItem {
        /**
         * tab id，用来取弹窗商品
         */
        private String tabId;

        public String getTabId() {
            return tabId;
        }
    }
}
