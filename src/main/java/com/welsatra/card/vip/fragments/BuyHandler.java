/*
 * Handles the buy message for FiftyMoneyShopDetailsFragment. For any message whose what is not 2,
 * it reads the coupon share URL from the fragment's detail bean and adds an https: scheme when
 * needed. It then shows a loading view and, one second later, passes the URL to OpenUrlRunnable
 * together with this handler.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.TaskExecutor;

import java.util.HashMap;

class BuyHandler extends Handler {
    final FiftyMoneyShopDetailsFragment fragment;

    BuyHandler(FiftyMoneyShopDetailsFragment fiftyMoneyShopDetailsFragment) {
        this.fragment = fiftyMoneyShopDetailsFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != 2) {
            String str;
            // Without a detail bean there is nothing to open, so only a toast is shown and no
            // loading view appears.
            if (this.fragment.detailBean == null) {
                this.fragment.showToast("没有该商品的相关信息");
                return;
            }
            new HashMap();
            String skuUrl = this.fragment.detailBean.getCoupon_share_url();
            // Prefix the scheme when the share URL has no "http:" or "https:" in it
            if (!skuUrl.contains("http:") && !skuUrl.contains("https:")) {
                // The test uses contains, not startsWith, so a URL that holds http: anywhere in it
                // is used unchanged.
                str = "https:" + skuUrl;
            } else {
                str = skuUrl;
            }
            this.fragment.showLoading(this.fragment.goodsDetail, "tb");
            TaskExecutor.postDelayed(new OpenUrlRunnable(this, str), 1000);
        }
    }
}
