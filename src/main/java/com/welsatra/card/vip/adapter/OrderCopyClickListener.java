package com.welsatra.card.vip.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.common.Toaster;
import com.welsatra.card.vip.widget.BaseViewHolder;

class OrderCopyClickListener implements android.view.View.OnClickListener {
    final MyOrderAdapter adapter;
    final BaseViewHolder holder;
    OrderCopyClickListener(MyOrderAdapter adapter,BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Copies the order id shown in tv_title (MyOrderAdapter writes it there), read from the
        // holder at click time, so a rebound holder copies its current row.
        ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", ((TextView)holder.getView(R.id.tv_title)).getText());
        cm.setPrimaryClip(mClipData);
        Toaster.show(adapter.context, adapter.context.getString(R.string.copy_success));
    }
}
