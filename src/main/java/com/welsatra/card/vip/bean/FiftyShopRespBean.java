/*
 * Holds the tab list of the fifty-yuan shop page; each tab carries only the id used to ask for its
 * goods.
 */
package com.welsatra.card.vip.bean;

import java.util.List;

/**
 * 五十元购页面数据（layout/fiftyReward），只用第一个底部tab。
 */
public class FiftyShopRespBean {
    /**
     * 底部商品tab
     */
    private List<BottomTab> bottomTabList;

    /**
     * Null when the response carried no list, and an empty list has no first tab to read.
     */
    public List<BottomTab> getBottomTabList() {
        return bottomTabList;
    }

    public static class BottomTab {
        /**
         * tab id，用来取商品列表
         */
        private String tabId;

        public String getTabId() {
            return tabId;
        }
    }
}
