/*
 * Closes the PDD details fragment's dialog, then opens the fragment's shortUrl in
 * BaseWebViewActivity with a fixed title and the parameter "1".
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.activity.BaseWebViewActivity;

class OpenCouponPageRunnable implements Runnable {
    final PddDetailsFragment fragment;

    OpenCouponPageRunnable(PddDetailsFragment pddDetailsFragment) {
        this.fragment = pddDetailsFragment;
    }

    @Override
    public void run() {
        this.fragment.dismissDialog();
        BaseWebViewActivity.startWithParams(this.fragment.shortUrl, "\u4f18\u60e0\u5238\u9886\u53d6", "1", this.fragment.getContext());
    }
}
