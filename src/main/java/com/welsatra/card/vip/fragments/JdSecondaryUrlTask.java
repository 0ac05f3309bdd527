/*
 * Dismisses the JD details fragment's dialog, then opens its materialUrl with its wxAppInfo
 * through DeepLinkRouter, using the root view's context. The values are read when the task runs,
 * so they must be set before it executes.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.net.bean.GenResourceUrlResp;

/**
 * Task to deep-link the secondary JD resource.
 */
class JdSecondaryUrlTask implements Runnable {

    final JdDetailsFragment fragment;

    JdSecondaryUrlTask(JdDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissDialog();

        GenResourceUrlResp urlResp = new GenResourceUrlResp();
        urlResp.setUrl(fragment.materialUrl);
        urlResp.setWxAppInfo(fragment.wxAppInfo);
        DeepLinkRouter.getInstance().openResourceInApp(fragment.rootView.getContext(), urlResp);
    }
}
