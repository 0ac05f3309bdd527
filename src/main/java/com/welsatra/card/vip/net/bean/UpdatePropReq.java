/*
 * User-property update request. dataVer is a string here, while UpdatePropResp and UserInfo hold
 * it as a long, so a version such as 12 must become "12" before setDataVer.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 更新用户属性（金币等）的请求。dataVer 为当前数据版本，版本不符时服务器返回新版本，app 用它重发。
 */
public class UpdatePropReq {
    /**
     * 数据版本
     */
    private String dataVer;
    /**
     * 金币数
     */
    private int gold;
    /**
     * 事件名
     */
    private String event;
    /**
     * 看广告次数
     */
    private int adNum;

    public void setDataVer(String dataVer) {
        this.dataVer = dataVer;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }
}
