/*
 * Login callback that ignores both outcomes; BindTaobaoCallback hands it to the Alibc logout call
 * made after a failed bind.
 */
package com.welsatra.card.vip.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class EmptyLoginCallback implements AlibcLoginCallback {
    final BindTaobaoCallback presenter;

    EmptyLoginCallback(BindTaobaoCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int i, String s) {
    }

    @Override
    public void onSuccess(int i, String s, String s1) {
    }
}
