/*
 * Handles a coupon message for the Taobao details fragment. If the fragment has no detailBean it
 * shows a toast. Otherwise it builds the coupon link, shows the coupon dialog and posts
 * TaobaoCouponRunnable, which later closes the dialog and opens the link.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.TaskExecutor;


class CouponHandler extends Handler {
    final TaobaoDetailsFragment fragment;

    CouponHandler(TaobaoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // A message with what 2 does nothing; every other value takes the coupon path.
        if (message.what == 2) {
            return;
        }
        if (this.fragment.detailBean == null) {
            this.fragment.showToast("没有该商品的相关信息");
            return;
        }
        String couponUrl = this.fragment.detailBean.getCoupon_share_url();
        // Scheme-relative links get an https scheme.
        if (!couponUrl.contains("http:") && !couponUrl.contains("https:")) {
            couponUrl = "https:" + couponUrl;
        }
        this.fragment.showCouponDialog(this.fragment.goodsDetail, "tb");
        TaskExecutor.postDelayed(new TaobaoCouponRunnable(this, couponUrl), 1000L);
    }
}
