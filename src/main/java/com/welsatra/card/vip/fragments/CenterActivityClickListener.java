/*
 * Handles a tap on an item in the center activity list. It reports the click to analytics with a
 * one-based position, so item 0 is reported as 1. It then lets the home fragment open the tapped
 * entry from the same activities list.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.CenterActivityListAdapter;
import com.ralradex.analytics.event.EventReportor;

import java.util.List;

class CenterActivityClickListener implements CenterActivityListAdapter.ItemClickListener {
    final HomeFirstSubFragment fragment;
    final List activities;

    CenterActivityClickListener(HomeFirstSubFragment fragment, List activities) {
        this.fragment = fragment;
        this.activities = activities;
    }

    @Override
    public void onItemClick(int position) {
        EventReportor.HomeEvents.clickMdBanner(position + 1);

        this.fragment.handleBannerClick(activities, position);
    }
}
