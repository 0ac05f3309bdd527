/*
 * Reports each home tab selection to analytics with the tab id of the selected HomeTabBean. Scroll
 * progress and scroll-state changes are ignored.
 */
package com.welsatra.card.vip.fragments;

import android.support.v4.view.ViewPager;

import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.ralradex.analytics.event.EventReportor;

import java.util.List;

class HomeTabPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;
    final List tabs;

    HomeTabPageChangeListener(HomeFragment fragment, List tabs) {
        this.fragment = fragment;
        this.tabs = tabs;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions must match indices in the tabs list, with one HomeTabBean per page.
        EventReportor.HomeEvents.clickRecommendTab(((HomeTabBean)(this.tabs.get(position))).getTabId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
