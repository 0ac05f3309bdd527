/*
 * Runnable posted to the UI thread for login failure code 10004. It shows the cancelled-binding
 * toast through the bind dialog activity.
 */
package com.welsatra.card.vip.activity;

class LogoutFailureNotifier implements Runnable {
    final BindTbLoginCallback outer; // 外部登录回调实例

    LogoutFailureNotifier(BindTbLoginCallback bindTbLoginCallback) {
        this.outer = bindTbLoginCallback;
    }

    @Override
    public void run() {
        this.outer.activity.showToast("用户取消绑定");  // 显示用户取消绑定提示
    }
}
