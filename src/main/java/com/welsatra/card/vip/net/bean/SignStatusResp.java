/*
 * Sign-in status reply that is not wrapped in RespBean.
 */
package com.welsatra.card.vip.net.bean;

/**
 * 签到状态（签到服务 api/sign/status）。不是 RespBean 外层，成功看 success。
 */
public class SignStatusResp {
    /**
     * When unset, success is false and data is null, so check isSuccess before reading getData.
     */
    private boolean success;
    private Status data;

    public boolean isSuccess() {
        return success;
    }

    public Status getData() {
        return data;
    }

    /**
     * sign_gold is an int that reads 0 when unset.
     */
    public static class Status {
        /**
         * 今天是否已签到
         */
        private boolean is_sign_today;
        /**
         * 签到可得金币
         */
        private int sign_gold;

        public boolean isIs_sign_today() {
            return is_sign_today;
        }

        public int getSign_gold() {
            return sign_gold;
        }
    }
}
