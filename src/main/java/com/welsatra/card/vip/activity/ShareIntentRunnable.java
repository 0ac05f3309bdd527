/*
 * Builds and starts a multi-image send intent for the share activity. Share type 0 targets
 * WeChat's image share screen, type 1 its timeline screen, and any other value leaves the
 * component null. Each image name is joined to the activity's savePath to form a file whose URI
 * goes into the stream extra. Afterwards it records names in savedFileNames, sets the share_zd
 * preference to Y and starts the intent.
 */
package com.welsatra.card.vip.activity;

import android.content.ComponentName;
import android.content.Intent;

import com.welsatra.card.vip.prefs.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ShareIntentRunnable implements Runnable {
    final NewShareActivity activity; // 新分享界面活动实例
    final int shareType; // 分享类型：0-会话，1-朋友圈，其他-不指定组件
    final List imagePaths; // 分享的图片路径列表
    final List selectedItems; // 选中的商品列表

    ShareIntentRunnable(NewShareActivity shareActivity, int type, List images, List selections) { // 构造方法，初始化参数
        this.activity = shareActivity;
        this.shareType = type;
        this.imagePaths = images;
        this.selectedItems = selections;
    }

    @Override
    public void run() { // 执行分享操作
        ComponentName componentName = null; // 初始化微信组件名
        Intent shareIntent = new Intent(); // 创建意图
        if (this.shareType == 0 || this.shareType == 1) { // 如果是分享到会话或朋友圈
            if (this.shareType == 0) { // 如果是分享到会话
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"); // 设置微信会话分享组件
            } else {
                componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"); // 设置微信朋友圈分享组件
            }
        }
        // A null component keeps the intent implicit, so Android resolves it by action and type.
        shareIntent.setComponent(componentName); // 设置意图组件
        shareIntent.setAction("android.intent.action.SEND_MULTIPLE"); // 设置多图分享动作
        shareIntent.setType("image/*"); // 设置分享类型为图片
        ArrayList shareUris = new ArrayList(); // 创建图片URI列表
        // savePath and each name are joined with no separator, so savePath must end with one:
        // "dir/" plus "a.jpg" gives "dir/a.jpg".
        for (int i = 0; i < this.imagePaths.size(); i++) { // 遍历图片路径
            // Every type goes through getImageUri.
            shareUris.add(NewShareActivity.getImageUri(this.activity.getApplicationContext(),
                    new File(this.activity.savePath + ((String) this.imagePaths.get(i))))); // 获取图片URI
        }
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", shareUris); // 添加图片URI到意图
        shareIntent.putExtra("Kdescription", ""); // 添加空描述
        // The loop runs over selectedItems but reads imagePaths, so imagePaths needs at least as
        // many entries. For example, 3 selections record the first 3 image names.
        for (int j = 0; j < this.selectedItems.size(); j++) { // 遍历选中的商品
            this.activity.savedFileNames.add((String) this.imagePaths.get(j)); // 将图片路径添加到保存列表
        }
        // The preference is written before startActivity, so it is already set if launching the
        // intent fails.
        PreferenceUtils.putString(this.activity.getApplicationContext(), "share_zd", "Y"); // 记录分享状态
        this.activity.startActivity(shareIntent); // 启动分享意图
    }
}
