/*
 * Content callback for the share popup. Once the content view exists, it hides the placeholder
 * text, shows the timeline entry and wires three entries to listeners that reach the share
 * activity through this binder. The chat and timeline listeners call checkPermissionAndSave with 0
 * and 1; the contacts listener only checks whether WeChat is installed.
 */
package com.welsatra.card.vip.activity;

import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.popup.ActionPopup;

class ShareDialogViewBinder implements ActionPopup.ActionPopupBuilder.ContentCallback {
    final NewShareActivity activity; // 新分享界面活动实例

    ShareDialogViewBinder(NewShareActivity shareActivity) { // 构造方法，初始化Activity引用
        this.activity = shareActivity;
    }

    @Override
    public void onContentReady(View view) { // 内容视图准备完成回调
        TextView shareToSession = (TextView) view.findViewById(R.id.tv_share_sess); // 查找“分享到微信会话”按钮
        TextView shareToTimeline = (TextView) view.findViewById(R.id.tv_share_time); // 查找“分享到朋友圈”按钮
        TextView shareToContacts = (TextView) view.findViewById(R.id.tv_share_contact); // 查找“分享到通讯录”按钮
        TextView sharePlaceholder = (TextView) view.findViewById(R.id.tv_praise_placeholder); // 查找占位文本
        // Visibility is set in code here, so the layout's own settings for these two views do not
        // decide what appears.
        sharePlaceholder.setVisibility(View.GONE); // 隐藏占位文本
        shareToTimeline.setVisibility(View.VISIBLE); // 显示朋友圈分享按钮
        shareToSession.setOnClickListener(new WeChatSessionClickListener(this)); // 设置会话分享点击监听器
        shareToContacts.setOnClickListener(new WeChatMissingToastListener(this)); // 设置通讯录分享点击监听器
        shareToTimeline.setOnClickListener(new WeChatTimelineClickListener(this)); // 设置朋友圈分享点击监听器
    }
}
