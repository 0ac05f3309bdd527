package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;

/**
 * 打开优惠券 URL 的延时任务
 * 
 * <p>隐藏 Loading 并通过 {@link DeepLinkRouter} 打开目标链接。</p>
 */
class OpenUrlTask implements Runnable {

    /** 宿主 Handler */
    final CouponShareHandler handler;
    /** 目标 URL */
    final String url;

    /**
     * 构造任务
     * 
     * @param couponShareHandler 宿主 Handler
     * @param targetUrl 目标 URL
     */
    OpenUrlTask(CouponShareHandler couponShareHandler, String targetUrl) {
        this.handler = couponShareHandler;
        this.url = targetUrl;
    }

    /**
     * Runs after the delay that CouponShareHandler schedules. The loading shown there is hidden
     * before the link opens.
     */
    @Override
    public void run() {
        // 隐藏 Loading，委托 DeepLinkRouter 打开链接
        handler.fragment.hideLoading();
        DeepLinkRouter.getInstance().openTbPage(handler.fragment.getActivity(), this.url);
    }
}
