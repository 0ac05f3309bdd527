/*
 * Shares the goods text to the messaging app. If the package has no launch intent, it shows an
 * install prompt. Otherwise it builds the same text the copy action uses and sends it straight to
 * that app's share screen.
 */
package com.welsatra.card.vip.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.welsatra.card.vip.common.Toaster;

class WeChatShareClickListener implements View.OnClickListener {
    final SharePopupInitializer parent;

    WeChatShareClickListener(SharePopupInitializer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        PackageManager manager = this.parent.shareActivity.getPackageManager();
        Intent wechatIntent = manager.getLaunchIntentForPackage("com.tencent.mm");
        if (wechatIntent == null) {
            Toaster.show(this.parent.shareActivity, "请安装微信客户端");
        } else {
            // Five lines taken from the share activity's text views, with a dashed separator
            // before the last line.
            String content = this.parent.shareActivity.txtGoodsName.getText().toString() + "\n" +
                    this.parent.shareActivity.txtOnPrice.getText().toString() + "\n" + this.parent.shareActivity.txtAfterPrice.getText().toString() + "\n" +
                    this.parent.shareActivity.txtLastShouyi.getText().toString() + "\n" + "-----------------" + "\n" +
                    this.parent.shareActivity.txtLastTkp.getText().toString() + "\n";
            Intent intent = new Intent();
            // Naming an explicit component skips the system chooser; startActivity throws
            // ActivityNotFoundException if that component does not exist.
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_SEND);
            // A text type with EXTRA_TEXT sends plain text only, with no image attached.
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_TEXT, content);
            this.parent.shareActivity.startActivity(intent);
        }
    }
}
