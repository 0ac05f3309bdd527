/*
 * Hides the spike fragment's loading indicator, then opens the Taobao page for the captured token
 * through the shared deep link router, using the fragment's activity.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;

class AuthRunnable implements Runnable {
    final TaobaoSpikeUrlHandler owner;
    final String token;

    AuthRunnable(TaobaoSpikeUrlHandler owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        owner.fragment.hideLoading();
        DeepLinkRouter.getInstance().openTbPage(owner.fragment.getActivity(), token);
    }
}
