/*
 * Runs the delayed step of a share. It hides the loading indicator of the handler's fragment, then
 * opens the prepared URL through the deep link router in that fragment's activity.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;

class ShareUrlRunnable implements Runnable {
    final TaobaoShareHandler handler;

    final String url;

    ShareUrlRunnable(TaobaoShareHandler handler, String url) {
        this.handler = handler;
        this.url = url;
    }

    @Override
    public void run() {
        this.handler.fragment.hideLoading();

        DeepLinkRouter.getInstance().openTbPage(this.handler.fragment.getActivity(), url);
    }
}
