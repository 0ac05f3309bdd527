/*
 * Checks whether the messaging app is installed by asking the package manager for its launch
 * intent, and shows a prompt to install it when none is found.
 */
package com.welsatra.card.vip.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.welsatra.card.vip.common.Toaster;

class WeChatInstallCheckListener implements View.OnClickListener {
    final SharePopupInitializer parent;


    WeChatInstallCheckListener(SharePopupInitializer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        PackageManager packageManager = this.parent.shareActivity.getPackageManager();
        Intent wechatIntent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        // A null launch intent means the package is absent or has no launcher entry.
        if (wechatIntent == null) {
            Toaster.show(this.parent.shareActivity, "请安装微信客户端");
            return;
        }
    }
}
