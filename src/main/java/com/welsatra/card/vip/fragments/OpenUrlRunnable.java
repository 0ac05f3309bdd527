/*
 * A Runnable that hides the loading indicator on its owner's fragment and then passes the stored
 * URL to DeepLinkRouter.openTbPage with that fragment's activity.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;

class OpenUrlRunnable implements Runnable {
    final BuyHandler owner;
    final String url;

    OpenUrlRunnable(BuyHandler owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        owner.fragment.hideLoading();
        DeepLinkRouter.getInstance().openTbPage(owner.fragment.getActivity(), url);
    }
}
