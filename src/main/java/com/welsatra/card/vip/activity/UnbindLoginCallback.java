/*
 * Receives the result of a login request on the unbind screen. Success delivers a code and two
 * strings; failure delivers a code and a message.
 */
package com.welsatra.card.vip.activity;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class UnbindLoginCallback implements AlibcLoginCallback {
    final UnbindActivity activity;

    UnbindLoginCallback(UnbindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String result, String extra) {

    }

    @Override
    public void onFailure(int code, String message) {

    }
}
