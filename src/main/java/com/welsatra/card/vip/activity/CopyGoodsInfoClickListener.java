/*
 * Copies the share screen's goods text to the clipboard when the copy button in the share popup is
 * tapped, then confirms with a "copy succeeded" toast.
 */
package com.welsatra.card.vip.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.welsatra.card.vip.common.Toaster;

class CopyGoodsInfoClickListener implements View.OnClickListener {
    final SharePopupInitializer parent;

    CopyGoodsInfoClickListener(SharePopupInitializer parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cm = (ClipboardManager) this.parent.shareActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Joins the goods name, two price lines, the txtLastShouyi line, a dashed separator and
        // the txtLastTkp line, each ending in a newline. WeChatShareClickListener builds the same
        // text.
        String content = this.parent.shareActivity.txtGoodsName.getText().toString() + "\n" +
                this.parent.shareActivity.txtOnPrice.getText().toString() + "\n" + this.parent.shareActivity.txtAfterPrice.getText().toString() + "\n" +
                this.parent.shareActivity.txtLastShouyi.getText().toString() + "\n" + "-----------------" + "\n" +
                this.parent.shareActivity.txtLastTkp.getText().toString() + "\n";
        // The label only describes the clip; what gets pasted is the content text alone.
        ClipData cData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(cData);
        Toaster.show(this.parent.shareActivity, "复制成功");
    }
}
