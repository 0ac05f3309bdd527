/*
 * bind adds a page-change listener that forwards all three pager callbacks to the indicator
 * unchanged, then seeds the indicator with the pager's current item.
 */
package com.welsatra.card.vip.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * Ties a MagicIndicator to a ViewPager so the indicator follows the pager's pages.
 */
public final class MagicIndicatorHelper {

    private MagicIndicatorHelper() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
        // ViewPager does not report the initial page to a newly added listener, so without this
        // the indicator would keep its previous selection until the first page change.
        indicator.onPageSelected(viewPager.getCurrentItem());
    }
}
