/*
 * Seckill reply whose secKillNo is the value QuerySeckillReqBean.setSecKillNo takes.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 秒杀返回，带查询秒杀结果用的秒杀编号。
 */
public class SpikeRespBean {
    /**
     * 秒杀编号
     */
    private String secKillNo;

    public String getSecKillNo() {
        return secKillNo;
    }
}
