/*
 * Runnable that the login callback posts to the UI thread for failure code 111, so the
 * already-bound toast is shown from the main thread.
 */
package com.welsatra.card.vip.activity;

class BoundAccountNotifier implements Runnable {
    final BindTbLoginCallback outer; // 外部登录回调实例

    BoundAccountNotifier(BindTbLoginCallback loginCallback) { // 构造方法，初始化外部实例
        this.outer = loginCallback;
    }

    @Override
    public void run() { // 执行通知
        this.outer.activity.showToast("该淘宝账号已绑定过，不可重复绑定"); // 显示提示
    }
}
