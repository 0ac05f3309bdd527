/*
 * Write-only request holder: one setter fills its single field, and there is no getter.
 */
package com.welsatra.card.vip.net.bean.jd;

/**
 * 京东商品详情请求（jd/getGoodsDetail）
 */
public class GoodsReq {
    /**
     * 京东商品id
     */
    private String skuIds;

    public void setSkuIds(String skuIds) {
        this.skuIds = skuIds;
    }
}
