/*
 * Dismisses the JD details fragment's dialog, then opens its shortUrl with its wxAppInfo through
 * DeepLinkRouter, using the root view's context. Those fields are read when the task runs, not
 * when it is created.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.net.bean.GenResourceUrlResp;

/**
 * Task to deep-link the primary JD resource.
 */
class JdPrimaryUrlTask implements Runnable {

    final JdDetailsFragment fragment;

    JdPrimaryUrlTask(JdDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissDialog();

        GenResourceUrlResp urlResp = new GenResourceUrlResp();
        urlResp.setUrl(fragment.shortUrl);
        urlResp.setWxAppInfo(fragment.wxAppInfo);
        DeepLinkRouter.getInstance().openResourceInApp(fragment.rootView.getContext(), urlResp);
    }
}
