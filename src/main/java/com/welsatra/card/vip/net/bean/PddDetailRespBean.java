/*
 * Goods-detail reply holding the item details and its promotion links. It has getters only, so
 * nothing in this class sets the fields.
 */
package com.welsatra.card.vip.net.bean;

import com.welsatra.card.vip.bean.WxAppInfoBean;

import java.util.List;

/**
 * 拼多多商品详情返回（pdd/getGoodsDetail）：商品详情和推广链接。
 */
public class PddDetailRespBean {
    /**
     * 商品详情
     */
    private PddGoodsDetailBean goods_details;
    /**
     * 推广链接列表，读取第一项
     */
    private List<UrlListBean> url_list;

    public PddGoodsDetailBean getGoods_details() {
        return goods_details;
    }

    /**
     * Returns the list as it is held, without a null check, so a caller that reads the first entry
     * must handle a null or empty list itself.
     */
    public List<UrlListBean> getUrl_list() {
        return url_list;
    }

    /**
     * One set of promotion links: an app-launch schema URL, a short URL and mini-program info,
     * each returned exactly as received.
     */
    public static class UrlListBean {
        /**
         * 唤起拼多多的链接
         */
        private String schema_url;
        /**
         * 推广短链接
         */
        private String short_url;
        /**
         * 微信小程序
         */
        private WxAppInfoBean we_app_info;

        public String getSchema_url() {
            return schema_url;
        }

        public String getShort_url() {
            return short_url;
        }

        public WxAppInfoBean getWe_app_info() {
            return we_app_info;
        }
    }
}
