/*
 * Holds the goods search page response: hot search words and hot ranking rows, each carrying
 * display data plus a clientUrl to open on tap, with rank rows also carrying parameters for the
 * click report. There is no logic; every getter returns the mapped field as it stands, null when
 * nothing set it.
 */
package com.welsatra.card.vip.bean;

import java.util.List;
import java.util.Map;

/**
 * 搜索页数据（layout/goodsSearch）：热搜词和热榜。
 */
public class SearchRespBean {
    /**
     * 热搜词
     */
    private List<HotKeyBean> hotKeyList;
    /**
     * 热榜
     */
    private List<HotRankBean> hotRankList;

    public List<HotKeyBean> getHotKeyList() {
        return hotKeyList;
    }

    public List<HotRankBean> getHotRankList() {
        return hotRankList;
    }

    public static class HotKeyBean {
        /**
         * 热搜词
         */
        private String title;
        /**
         * 文字颜色，如 "#FF4A4A"
         */
        private String color;
        /**
         * 图标
         */
        private String img;
        /**
         * 点击链接
         */
        private String clientUrl;

        public String getTitle() {
            return title;
        }

        /**
         * Returned as raw text such as "#FF4A4A"; nothing here checks that it is a valid colour
         * before it reaches a parser.
         */
        public String getColor() {
            return color;
        }

        public String getImg() {
            return img;
        }

        public String getClientUrl() {
            return clientUrl;
        }
    }

    /**
     * hotCount is display text, not a number, so rows cannot be ordered by heat without parsing it
     * first.
     */
    public static class HotRankBean {
        /**
         * 图片
         */
        private String img;
        /**
         * 标题前的标签图
         */
        private String titleIcon;
        /**
         * 标题
         */
        private String title;
        /**
         * 热度
         */
        private String hotCount;
        /**
         * 热度变化 "1" 上升，"0" 下降
         */
        private String hotCountChange;
        /**
         * 点击链接
         */
        private String clientUrl;
        /**
         * 点击时上报的参数
         */
        private Map<String, Object> logParams;

        public String getImg() {
            return img;
        }

        public String getTitleIcon() {
            return titleIcon;
        }

        public String getTitle() {
            return title;
        }

        public String getHotCount() {
            return hotCount;
        }

        public String getHotCountChange() {
            return hotCountChange;
        }

        public String getClientUrl() {
            return clientUrl;
        }

        /**
         * Values are typed Object, so each one must be cast or converted by the reader, and the
         * map is null when nothing set it.
         */
        public Map<String, Object> getLogParams() {
            return logParams;
        }
    }
}
