/*
 * Holds achievement flags for the user as ints, where 1 means set. The boolean is* readers turn
 * them into true or false. update marks one flag as done by its field name. isFiftyReward,
 * isShowFiftyReward and isShowZeroBuy have only boolean readers here, with no setter and no update
 * case.
 */
package com.welsatra.card.vip.net.bean;

public class AchievementInfoRespBean {
    /**
     * 是否评论APP
     */
    private int isCommentApp;
    private int isGetRedPacket;
    /**
     * 是否领取过50元奖励
     */
    private int isFiftyReward;
    /**
     * 是否第一次绑定微信
     */
    private int isFirstWxBind;
    /**
     * 是否零元购成就
     */
    private int isZeroBuy;
    /**
     * 是否显示50元奖励
     */
    private int isShowFiftyReward;
    /**
     * 是否显示零元购成就
     */
    private int isShowZeroBuy;

    public int getIsCommentApp() {
        return isCommentApp;
    }

    public int getIsFirstWxBind() {
        return isFirstWxBind;
    }

    public int getIsGetRedPacket() {
        return isGetRedPacket;
    }

    public int getIsZeroBuy() {
        return isZeroBuy;
    }

    /**
     * Only the exact value 1 reads as true; 0, 2 or a negative value all read as false.
     */
    public boolean isCommentApp() {
        return isCommentApp==1;
    }

    public boolean isFiftyReward() {
        return isFiftyReward==1;
    }

    public boolean isFirstWxBind() {
        return isFirstWxBind==1;
    }

    public boolean isShowFiftyReward() {
        return isShowFiftyReward==1;
    }

    public boolean isShowZeroBuy() {
        return isShowZeroBuy==1;
    }

    public boolean isZeroBuy() {
        return isZeroBuy==1;
    }

    public void setIsCommentApp(int isCommentApp) {
        this.isCommentApp = isCommentApp;
    }

    public void setIsFirstWxBind(int isFirstWxBind) {
        this.isFirstWxBind = isFirstWxBind;
    }

    public void setIsGetRedPacket(int isGetRedPacket) {
        this.isGetRedPacket = isGetRedPacket;
    }

    public void setIsZeroBuy(int isZeroBuy) {
        this.isZeroBuy = isZeroBuy;
    }

    /**
     * Prints only isZeroBuy and isGetRedPacket, not the other five flags.
     */
    @Override
    public String toString() {
        return "AchievementInfoRespBean{" +
                "isZeroBuy='" + isZeroBuy + '\'' +
                ", isGetRedPacket='" + isGetRedPacket + '\'' +
                '}';
    }

    /**
     * Sets the flag named by tag to 1. For example, update("isZeroBuy") makes isZeroBuy() return
     * true and returns true. Four names are accepted; a null or any other tag changes nothing and
     * returns false.
     */
    public boolean update(String tag) {
        // The guard is needed because a switch on a null String throws NullPointerException.
        if(tag == null) {
            return false;
        }
        try {
            switch (tag) {
                case "isZeroBuy":
                    isZeroBuy = 1;
                    return true;
                case "isGetRedPacket":
                    isGetRedPacket = 1;
                    return true;
                case "isCommentApp":
                    isCommentApp = 1;
                    return true;
                case "isFirstWxBind":
                    isFirstWxBind = 1;
                    return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
