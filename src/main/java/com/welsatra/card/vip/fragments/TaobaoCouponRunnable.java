/*
 * Posted by CouponHandler one second after it shows the coupon dialog. It dismisses that dialog
 * and opens the coupon URL through DeepLinkRouter from the fragment's activity.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;

class TaobaoCouponRunnable implements Runnable {
    final CouponHandler handler;
    final String url;

    TaobaoCouponRunnable(CouponHandler handler, String str) {
        this.handler = handler;
        this.url = str;
    }

    @Override
    public void run() {
        this.handler.fragment.dismissDialog();
        DeepLinkRouter.getInstance().openTbPage(this.handler.fragment.getActivity(), this.url);
    }
}
