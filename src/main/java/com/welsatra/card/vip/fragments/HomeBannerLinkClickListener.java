/*
 * On click, opens the first banner's client URL through the URL router. It then reports a
 * top-banner click only if the fragment derives a non-empty platform from that URL.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.bean.BannerBean;
import com.welsatra.card.vip.manager.UrlRouter;
import com.ralradex.analytics.event.EventReportor;
import com.ralradex.base.common.util.StringUtils;

import java.util.List;

class HomeBannerLinkClickListener implements View.OnClickListener {
    final HomeFirstSubFragment fragment;
    final List banners;

    HomeBannerLinkClickListener(HomeFirstSubFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View v) {
        // Only index 0 is read, so the list must hold at least one BannerBean.
        String url = ((BannerBean)this.banners.get(0)).getClientUrl();
        UrlRouter.getInstance().openUrl(this.fragment.getContext(), url);

        String platform = this.fragment.getPlatformFromUrl(url);
        if(!StringUtils.isEmpty(platform))
            EventReportor.HomeEvents.clickTopBanner(platform);
    }
}
