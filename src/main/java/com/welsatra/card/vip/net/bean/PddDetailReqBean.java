/*
 * Goods-detail request that carries only the numeric goods id, written through its one setter.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 拼多多商品详情请求（pdd/getGoodsDetail）
 */
public class PddDetailReqBean {
    /**
     * 拼多多商品id
     */
    private long goods_id;

    public void setGoods_id(long goods_id) {
        this.goods_id = goods_id;
    }
}
