/*
 * Reacts to a message by opening the current item's coupon share link after a short delay, with a
 * loading view shown in between.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.TaskExecutor;

import java.util.HashMap;

/**
 * 淘宝券后详情优惠券链接消息处理器
 * 
 * <p>取出优惠券 URL，延迟打开该链接。</p>
 */
class CouponShareHandler extends Handler {

    /** 宿主 Fragment */
    final TaobaoDiscountDetailsFragment fragment;

    /**
     * 构造 Handler
     * 
     * @param taobaoDiscountDetailsFragment 宿主 Fragment
     */
    CouponShareHandler(TaobaoDiscountDetailsFragment taobaoDiscountDetailsFragment) {
        this.fragment = taobaoDiscountDetailsFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // A what of 2 ends handling before any check or toast.
        if (msg.what == 2) {
            return;
        }
        if (this.fragment.detailBean == null) {
            this.fragment.showToast("没有该商品的相关信息");
            return;
        }

        new HashMap();
        String couponShareUrl = this.fragment.detailBean.getCoupon_share_url();
        // 缺少协议头时补全为 https:
        if (!couponShareUrl.contains("http:") && !couponShareUrl.contains("https:")) {
            couponShareUrl = "https:" + couponShareUrl;
        }

        // 展示 Loading 并延迟 1 秒打开 URL
        this.fragment.showLoading(this.fragment.goodsDetail, "tb");
        // After 1000 ms, OpenUrlTask, posted through TaskExecutor, hides the loading view and
        // opens the link.
        TaskExecutor.postDelayed(
                new OpenUrlTask(this, couponShareUrl),
                1000L
        );
    }
}
