/*
 * Closes the PDD details fragment's dialog, then asks DeepLinkRouter to open the resource response
 * captured at construction, using the context of the fragment's root view.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.DeepLinkRouter;
import com.welsatra.card.vip.net.bean.GenResourceUrlResp;

class PddCouponRunnable implements Runnable {
    final PddDetailsFragment fragment;
    final GenResourceUrlResp resp;

    PddCouponRunnable(PddDetailsFragment pddDetailsFragment, GenResourceUrlResp genResourceUrlResp) {
        this.fragment = pddDetailsFragment;
        this.resp = genResourceUrlResp;
    }

    @Override
    public void run() {
        this.fragment.dismissDialog();
        DeepLinkRouter.getInstance().openPddResourceInApp(this.fragment.rootView.getContext(), this.resp);
    }
}
