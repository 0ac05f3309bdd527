/*
 * Click handler for sharing to a WeChat chat. It checks for a launch intent for com.tencent.mm
 * and, if there is none, shows an install prompt and stops; otherwise it calls
 * checkPermissionAndSave with type 0.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import com.welsatra.card.vip.common.Toaster;

class WeChatSessionClickListener implements View.OnClickListener {
    final ShareDialogViewBinder dialogBinder; // 对话框视图绑定器实例

    WeChatSessionClickListener(ShareDialogViewBinder viewBinder) { // 构造方法，初始化视图绑定器
        this.dialogBinder = viewBinder;
    }

    @Override
    public void onClick(View v) { // 点击事件处理方法
        if (this.dialogBinder.activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) { // 检查是否安装微信
            Toaster.show(this.dialogBinder.activity, "请安装微信客户端"); // 未安装提示用户安装
            return;
        }
        this.dialogBinder.activity.checkPermissionAndSave(0); // 已安装，执行分享到会话逻辑
    }
}
