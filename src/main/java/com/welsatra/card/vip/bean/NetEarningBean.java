/*
 * Carries two lists read from the web tab page response, goods tabs and top banners; each banner
 * pairs an image with a jump described by its type, href and type_value JSON text.
 */
package com.welsatra.card.vip.bean;

import com.welsatra.card.vip.net.bean.HomeTabBean;

import java.util.List;

/**
 * 网页tab的页面数据（layout/{page}）：底部商品tab和顶部banner，只用第一项。
 */
public class NetEarningBean {
    /**
     * 底部商品tab
     */
    private List<HomeTabBean> bottomTabList;
    /**
     * 顶部banner
     */
    private List<TopBannerBean> topBanner;

    /**
     * Either getter returns null when the response left that list out, and an empty list leaves no
     * first item to read.
     */
    public List<HomeTabBean> getBottomTabList() {
        return bottomTabList;
    }

    public List<TopBannerBean> getTopBanner() {
        return topBanner;
    }

    /**
     * type 与 BannerBean 相同："1" 站内，"2" 淘宝，"3" 京东，"4" 拼多多，"11" / "13" 路由链接。
     */
    public static class TopBannerBean {
        /**
         * 图片地址
         */
        private String img;
        /**
         * 跳转链接
         */
        private String href;
        /**
         * 跳转类型
         */
        private String type;
        /**
         * 跳转参数（JSON字符串）
         */
        private String type_value;

        public String getImg() {
            return img;
        }

        public String getHref() {
            return href;
        }

        public String getType() {
            return type;
        }

        /**
         * The JSON stays a raw string here; nothing in this class parses it.
         */
        public String getType_value() {
            return type_value;
        }
    }
}
