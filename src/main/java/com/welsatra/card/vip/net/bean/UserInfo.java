/*
 * User profile returned by the login calls and the info call, mostly read through getters. Only
 * groupId, tbUid, tbNick and dataVer have setters, so those four fields alone can be changed on an
 * existing instance. MyInformationBean is a separate, write-only request for editing phone, name
 * and sex.
 */
package com.welsatra.card.vip.net.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户信息，登录（loginByPVS / login / refreshToken）和 user/info 返回。
 * Balances are in cents. A bean made with the no-arg constructor has every field null or 0.
 */
public class UserInfo {
    /**
     * 用户id
     */
    private long uid;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 昵称
     */
    private String username;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 性别 "1" / "2" / "3"
     */
    private String sex;
    /**
     * 用户组 "2" 为会员，"" 或 "1" 不是
     */
    private String groupId;
    /**
     * 登录token
     */
    private String loginToken;
    /**
     * 极光推送标签
     */
    private List<String> jpushTag;
    /**
     * 极光推送别名
     */
    private String jpushAlias;
    /**
     * 绑定的淘宝用户id
     */
    @SerializedName("tb_uid")
    private String tbUid;
    /**
     * 绑定的淘宝用户名称
     */
    @SerializedName("tb_nick")
    private String tbNick;
    /**
     * 用户属性数据版本
     */
    private long dataVer;
    /**
     * 上次登录时间（毫秒），首次登录为null
     */
    private Long lastLoginTime;
    /**
     * 注册时间 "yyyy-MM-dd HH:mm:ss"
     */
    private String registerTime;
    /**
     * 渠道信息
     */
    private ChannelInfo channelInfo;
    /**
     * 今日预估收益
     */
    private long todayPredictBalance;
    /**
     * 昨日预估收益
     */
    private long yesterdayPredictBalance;
    /**
     * 累计预估收益
     */
    private long totalPredictBalance;
    /**
     * 累计金币收益
     */
    private long totalGoldBalance;
    /**
     * 累计返现收益
     */
    private long totalRebateBalance;
    /**
     * 可提现余额
     */
    private long availableBalance;
    /**
     * 已省金额
     */
    private long savingBalance;

    /**
     * uid is a primitive long, so an unset id reads as 0, not null.
     */
    public long getUid() {
        return uid;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Only "2" means member, while both "" and "1" mean non-member, so compare the value with "2"
     * instead of testing whether it is empty.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the field was not set.
     */
    public List<String> getJpushTag() {
        return jpushTag;
    }

    public String getJpushAlias() {
        return jpushAlias;
    }

    public String getTbUid() {
        return tbUid;
    }

    public void setTbUid(String tbUid) {
        this.tbUid = tbUid;
    }

    public String getTbNick() {
        return tbNick;
    }

    public void setTbNick(String tbNick) {
        this.tbNick = tbNick;
    }

    public long getDataVer() {
        return dataVer;
    }

    /**
     * dataVer is a long here but a string in UpdatePropReq, so the value has to be turned into
     * text before it is sent back.
     */
    public void setDataVer(long dataVer) {
        this.dataVer = dataVer;
    }

    /**
     * Returns the boxed Long unchanged. It is null on first login, and unboxing null into a long
     * throws NullPointerException, so check it first.
     */
    public Long getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * registerTime is text in the pattern given on the field, so it must be parsed with that
     * pattern before any time arithmetic.
     */
    public String getRegisterTime() {
        return registerTime;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * Balances are in cents, so a value of 1234 means 12.34 in the main unit. Every balance getter
     * returns the raw long, which is 0 when unset.
     */
    public long getTodayPredictBalance() {
        return todayPredictBalance;
    }

    public long getYesterdayPredictBalance() {
        return yesterdayPredictBalance;
    }

    public long getTotalPredictBalance() {
        return totalPredictBalance;
    }

    public long getTotalGoldBalance() {
        return totalGoldBalance;
    }

    public long getTotalRebateBalance() {
        return totalRebateBalance;
    }

    public long getAvailableBalance() {
        return availableBalance;
    }

    public long getSavingBalance() {
        return savingBalance;
    }

    /**
     * 修改个人信息的请求（user/update）
     */
    public static class MyInformationBean {
        /**
         * 手机号
         */
        private String phone;
        /**
         * 昵称
         */
        private String username;
        /**
         * 性别 "1" / "2" / "3"
         */
        private String sex;

        /**
         * The edit request has setters only, and any field left unset stays null.
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
