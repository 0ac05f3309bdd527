/*
 * Seckill request carrying the user and activity ids as strings. Only the activity id has a
 * getter, so it is the one value a caller can read back.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 秒杀请求（activity/seckill）
 */
public class SpikeReqBean {
    /**
     * 用户id
     */
    private String userId;
    /**
     * 活动id
     */
    private String activityId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
