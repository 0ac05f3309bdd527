/*
 * Taobao goods-detail request. Unlike PddDetailReqBean, the item id is a string, and an activity
 * id can be sent with it.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 淘宝商品详情请求（v2/taobao/getGoodsDetail）
 */
public class TBDetailReqBean {
    /**
     * 淘宝商品id
     */
    private String item_id;
    /**
     * 活动id
     */
    private String activityId;

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
