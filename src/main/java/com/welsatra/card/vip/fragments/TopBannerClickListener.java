/*
 * Passes a click on the top banner view to the web fragment's handleBannerClick, together with the
 * TopBannerBean captured at construction, so each listener stays bound to one banner.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.bean.NetEarningBean;

class TopBannerClickListener implements View.OnClickListener {
    final BaseWebViewFragment fragment;
    final NetEarningBean.TopBannerBean banner;

    TopBannerClickListener(BaseWebViewFragment fragment, NetEarningBean.TopBannerBean banner) {
        this.fragment = fragment;
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleBannerClick(banner);
    }
}
