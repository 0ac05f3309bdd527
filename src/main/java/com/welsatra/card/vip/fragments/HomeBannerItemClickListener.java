/*
 * Handles a tap on a home banner slide. It reads the tapped BannerBean and reports its type, link
 * and type value to analytics. When reportPosition is set, it also reports the one-based slide
 * position. The home fragment then handles the click on the same banner list.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.BannerBean;
import com.ralradex.analytics.event.EventReportor;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

class HomeBannerItemClickListener implements OnBannerListener {
    final HomeFirstSubFragment fragment;
    final List banners;
    final boolean reportPosition;

    HomeBannerItemClickListener(HomeFirstSubFragment fragment, List banners, boolean reportPosition) {
        this.fragment = fragment;
        this.banners = banners;
        this.reportPosition = reportPosition;
    }

    @Override
    public void OnBannerClick(int position) {
        // The list is raw, so each element must be a BannerBean or this cast throws.
        BannerBean bean = (BannerBean)banners.get(position);

        EventReportor.HomeEvents.clickHomeBanner(bean.getType(), bean.getHref(), bean.getType_value());

        if(reportPosition)
            EventReportor.HomeEvents.clickSlipBanner(position + 1);

        this.fragment.handleBannerClick(banners, position);
    }
}
