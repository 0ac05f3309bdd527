/*
 * Parameters for one seckill-result query, all held as strings and written through setters.
 * secKillNo is the number SpikeRespBean returns, and queryCount counts the attempts, for example
 * "1" and then "2".
 */
package com.welsatra.card.vip.net.bean;

/**
 * 查询秒杀结果的参数（activityId, secKillNo, queryCount）
 */
public class QuerySeckillReqBean {
    /**
     * 活动id
     */
    private String activityId;
    /**
     * 第几次查询
     */
    private String queryCount;
    /**
     * 秒杀编号
     */
    private String secKillNo;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setQueryCount(String queryCount) {
        this.queryCount = queryCount;
    }

    public void setSecKillNo(String secKillNo) {
        this.secKillNo = secKillNo;
    }
}
