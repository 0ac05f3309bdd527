/*
 * Click handler for the sales sort tab: highlights tab 0, toggles sales order using the fragment's
 * enableHeader flag, then scrolls to top and reloads.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class SalesSortClickListener implements View.OnClickListener {
    final SubCategoryFragment fragment;

    SalesSortClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.highlightTab(0);
        // Trace: with enableHeader false, a tap sets "total_sales_des" and icon 0 and stores true;
        // the next tap sets "total_sales_asc" and icon 1.
        if (this.fragment.enableHeader) {
            this.fragment.enableHeader = false;
            this.fragment.setKeyword("total_sales_asc");
            this.fragment.setTabIcon(this.fragment.tabFirst, 1);
        } else {
            this.fragment.enableHeader = true;
            this.fragment.setKeyword("total_sales_des");
            this.fragment.setTabIcon(this.fragment.tabFirst, 0);
        }
        this.fragment.scrollToTopAndReload();
    }
}
