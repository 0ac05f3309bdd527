/*
 * Handles share messages for the zero-details fragment. A message whose what is 2 is ignored. Any
 * other message needs the fragment's details and shows a toast when they are missing. Otherwise it
 * builds the coupon share URL, shows loading for the current goods and posts a ShareUrlRunnable
 * that opens the URL one second later.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.TaskExecutor;

import java.util.HashMap;

class TaobaoShareHandler extends Handler {
    final TaobaoZeroDetailsFragment fragment;

    TaobaoShareHandler(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 2) {
            // do nothing
        } else {
            if (this.fragment.taobaoDetails == null) {
                this.fragment.showToast("没有该商品的相关信息");
                return;
            }

            new HashMap<String, String>();
            String url = this.fragment.taobaoDetails.getCoupon_share_url();

            // protocol-relative share links get an https scheme
            if(!url.contains("http:") && !url.contains("https:"))
                url = "https:" + url;

            this.fragment.showLoading(this.fragment.goodsDetail, "tb");

            // ShareUrlRunnable hides this loading view when the 1000 ms delay ends.
            TaskExecutor.postDelayed(new ShareUrlRunnable(this, url), 1000L);
        }
    }
}
