/*
 * Shows a toast through the application context. A message equal to the one checked literal is
 * replaced by a fixed other text, and any other message is shown unchanged.
 */
package com.welsatra.card.vip.base;

import com.welsatra.card.vip.common.Toaster;

class ShowMessageTask implements Runnable {
    final BaseActivity activity;
    final String message;

    ShowMessageTask(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        if ("用户不存在".equals(message)) {
            Toaster.show(activity.getApplicationContext(), "登录信息已过期");
        } else
            Toaster.show(activity.getApplicationContext(), message);
    }
}
