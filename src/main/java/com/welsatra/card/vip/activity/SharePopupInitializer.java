/*
 * Wires up the share popup's views once its content is ready. It shows the copy button, hides the
 * share hint, and attaches the share, install-check and copy listeners. Each listener receives
 * this initializer and reaches the share activity's text fields through its shareActivity field.
 */
package com.welsatra.card.vip.activity;

import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.widget.popup.ActionPopup;

class SharePopupInitializer implements ActionPopup.ActionPopupBuilder.ContentCallback {
    final NewShareActivity shareActivity;

    SharePopupInitializer(NewShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onContentReady(View view) {
        TextView wechatWidget = (TextView) view.findViewById(R.id.txt_wechat);
        TextView wechatCheckWidget = (TextView) view.findViewById(R.id.txt_wechat_check);
        TextView shareHintWidget = (TextView) view.findViewById(R.id.txt_share_hint);
        TextView copyButton = (TextView) view.findViewById(R.id.txt_copy);
        copyButton.setVisibility(View.VISIBLE);
        shareHintWidget.setVisibility(View.GONE);
        // Both the share listener and the copy listener read the goods text views at click time,
        // not at wiring time.
        wechatWidget.setOnClickListener(new WeChatShareClickListener(this));
        wechatCheckWidget.setOnClickListener(new WeChatInstallCheckListener(this));
        copyButton.setOnClickListener(new CopyGoodsInfoClickListener(this));
    }
}
