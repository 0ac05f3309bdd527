/*
 * Click handler for the timeline entry. It calls checkPermissionAndSave with type 1 directly,
 * without the installed-app check that the chat entry performs first.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class WeChatTimelineClickListener implements View.OnClickListener {
    final ShareDialogViewBinder dialogBinder; // 对话框视图绑定器实例

    WeChatTimelineClickListener(ShareDialogViewBinder viewBinder) { // 构造方法，初始化视图绑定器
        this.dialogBinder = viewBinder;
    }

    @Override
    public void onClick(View v) { // 点击事件处理方法
        this.dialogBinder.activity.checkPermissionAndSave(1); // 执行分享到朋友圈逻辑
    }
}
