/*
 * Reports a tap on the activity list to analytics, then lets the home fragment handle the tapped
 * entry of the list captured at construction.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.adapter.CenterActivityListAdapter;
import com.ralradex.analytics.event.EventReportor;

import java.util.List;

class ActivityItemClickListener implements CenterActivityListAdapter.ItemClickListener {
    final HomeFirstSubFragment fragment;
    final List list;

    ActivityItemClickListener(HomeFirstSubFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onItemClick(int index) {
        // The report uses a 1-based position, so index 0 is sent as 1.
        EventReportor.HomeEvents.clickMdButton(index + 1);
        fragment.handleBannerClick(this.list, index);
    }
}
