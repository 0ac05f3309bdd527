package com.welsatra.card.vip.activity;

import android.support.v4.view.ViewPager;

import com.ralradex.analytics.event.EventReportor;

/**
 * Reports a switch between the search tabs and remembers the selected tab as the search type.
 * Tab index 0, 1, 2 is "tb", "jd", "pdd" (the link values).
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private static final String[] SEARCH_TYPES = {"tb", "jd", "pdd"};

    final SearchActivity activity;

    TabPageChangeListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int origin = activity.searchType;
        if (origin != position && origin >= 0 && origin < SEARCH_TYPES.length
                && position < SEARCH_TYPES.length) {
            EventReportor.SearchEvents.changeSearchType(SEARCH_TYPES[origin], SEARCH_TYPES[position]);
        }
        activity.searchType = position;
    }
}
