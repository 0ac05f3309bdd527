/*
 * Callback handed to the Taobao logout in the bind flow's failure path. Both outcomes are accepted
 * without any action, so the bind flow neither waits on nor reacts to the logout result.
 */
package com.welsatra.card.vip.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class LogoutCallback implements AlibcLoginCallback {
    final BindTbLoginCallback outer; // 外部登录回调实例

    LogoutCallback(BindTbLoginCallback bindTbLoginCallback) {
        this.outer = bindTbLoginCallback;
    }

    @Override
    public void onFailure(int code, String msg) {
        // 注销失败回调（当前未处理）
    }

    @Override
    public void onSuccess(int code, String msg, String data) {
        // 注销成功回调（当前未处理）
    }
}
