/*
 * Reports the tab id of the newly selected SubCategoryActivity page through EventReportor and
 * ignores scroll callbacks.
 */
package com.welsatra.card.vip.activity;

import android.support.v4.view.ViewPager;

import com.welsatra.card.vip.net.bean.HomeTabBean;
import com.ralradex.analytics.event.EventReportor;

import java.util.List;

class SubCategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    final SubCategoryActivity activity;
    final List tabs;

    SubCategoryPageChangeListener(SubCategoryActivity activity, List tabs) {
        this.activity = activity;
        this.tabs = tabs;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // tabs is a raw list whose elements are cast to HomeTabBean, so it must hold one
        // HomeTabBean per page, in pager order.
        EventReportor.HomeEvents.clickRecommendTab(String.valueOf(((HomeTabBean) tabs.get(position)).getTabId()));
    }
}
