/*
 * The concrete recommended-goods request. It extends the empty RecommendedGoodsReqBean, so any
 * parameter typed to that base class accepts it. The item is named twice, by its third-party
 * platform id and by its own id, and paging uses ints.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 淘宝推荐商品请求（goods/getTbRecommendGoods）
 */
public class TbRecommendedReq extends RecommendedGoodsReqBean {
    /**
     * 第三方平台商品id
     */
    private String platformGoodsId;
    /**
     * 本平台商品id
     */
    private String goodsId;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 每页数量
     */
    private int pageSize;

    /**
     * platformGoodsId has a setter but no getter, so it can be written but not read back here.
     */
    public void setPlatformGoodsId(String platformGoodsId) {
        this.platformGoodsId = platformGoodsId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
