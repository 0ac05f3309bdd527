/*
 * Splits a flat list of entries into pages of 15 for a ViewPager. The home fragment builds each
 * page's icon view from a slice of the list. Page views are removed from the container when the
 * pager destroys them.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class HomeGridPagerAdapter extends PagerAdapter {
    final HomeFirstSubFragment fragment;
    final List pages;

    HomeGridPagerAdapter(HomeFirstSubFragment fragment, List pages) {
        this.fragment = fragment;
        this.pages = pages;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if(object instanceof View)
            container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        // Ceiling division: 30 entries give 2 pages, 31 give 3, and an empty list gives 0.
        return pages.size() % 15 == 0 ? pages.size() / 15
                : pages.size() / 15 + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The last page is clipped to the list size: with 31 entries, page 2 covers indices 30 up
        // to 31, exclusive.
        int fromIndex = position*15;
        int endIndex = fromIndex + 15;
        if(endIndex > this.pages.size())
            endIndex = this.pages.size();
        return this.fragment.createIconPage(container, this.pages, fromIndex, endIndex);
    }
}
