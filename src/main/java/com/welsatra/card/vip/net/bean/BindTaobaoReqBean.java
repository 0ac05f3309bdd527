/*
 * Request holding a nickname and user id for binding, plus the token inherited from BaseReqBean
 * and read when the bean is constructed.
 */
package com.welsatra.card.vip.net.bean;

public class BindTaobaoReqBean extends BaseReqBean {
    /**
     * 淘宝用户名称
     */
    String tb_nick;
    /**
     * 淘宝用户id
     */
    String tb_uid;

    public String getTb_nick() {
        return tb_nick;
    }

    public String getTb_uid() {
        return tb_uid;
    }

    public void setTb_nick(String tb_nick) {
        this.tb_nick = tb_nick;
    }

    public void setTb_uid(String tb_uid) {
        this.tb_uid = tb_uid;
    }
}
