/*
 * Click handler for the price sort tab: highlights tab 2, toggles price order using the fragment's
 * enableRefresh flag, then scrolls to top and reloads.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class PriceSortClickListener implements View.OnClickListener {
    final SubCategoryFragment fragment;

    PriceSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.highlightTab(2);
        // Trace: with enableRefresh false, a tap sets "price_des" and icon 0 and stores true; the
        // next tap sets "price_asc" and icon 1 and stores false.
        if (this.fragment.enableRefresh) {
            this.fragment.enableRefresh = false;
            this.fragment.setKeyword("price_asc");
            this.fragment.setTabIcon(this.fragment.tabThird, 1);
        } else {
            this.fragment.enableRefresh = true;
            this.fragment.setKeyword("price_des");
            this.fragment.setTabIcon(this.fragment.tabThird, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
