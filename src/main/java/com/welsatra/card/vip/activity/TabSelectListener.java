/*
 * Keeps tab selection and styling in step. Selecting a tab marks it in the activity's selection
 * list, refreshes the popup grid and bolds the tab's title. Unselecting sets the title back to the
 * normal typeface.
 */
package com.welsatra.card.vip.activity;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.welsatra.card.vip.R;

class TabSelectListener implements TabLayout.BaseOnTabSelectedListener {
    final ZeroBuyInAggregateActivity activity;

    TabSelectListener(ZeroBuyInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (this.activity.tabTitles != null) {
            // Passes the current title count so selectTab can size and clear the selection flags.
            this.activity.selectTab(tab.getPosition(), this.activity.tabTitles.size());
        }
        if (this.activity.navAdapter != null) {
            this.activity.navAdapter.notifyDataSetChanged();
        }
        // A tab without a custom view gets the tab_item_view layout first, because the typeface is
        // applied to that layout's text1 view.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_view);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_item_view);
        }
        ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTypeface(Typeface.DEFAULT);
    }

    /**
     * Reselecting the current tab changes neither the flags nor the styling.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
