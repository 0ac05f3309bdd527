/*
 * Click handler for the commission-rate sort tab: highlights tab 1, toggles order using the
 * fragment's enableLoadMore flag, then scrolls to top and reloads.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class TkRateSortClickListener implements View.OnClickListener {
    final SubCategoryFragment fragment;

    TkRateSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.highlightTab(1);
        // Trace: with enableLoadMore false, a tap sets "tk_rate_des" and icon 0 and stores true;
        // the next tap sets "tk_rate_asc" and icon 1.
        if (this.fragment.enableLoadMore) {
            this.fragment.enableLoadMore = false;
            this.fragment.setKeyword("tk_rate_asc");
            this.fragment.setTabIcon(this.fragment.tabSecond, 1);
        } else {
            this.fragment.enableLoadMore = true;
            this.fragment.setKeyword("tk_rate_des");
            this.fragment.setTabIcon(this.fragment.tabSecond, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
