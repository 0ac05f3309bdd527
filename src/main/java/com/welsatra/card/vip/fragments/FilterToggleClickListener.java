/*
 * Click handler for the fourth sort tab. It highlights tab 3, flips the fragment's
 * pendingScrollTop flag and passes the new value to setEnabled. It then swaps the filter icon
 * between on and off and scrolls to top and reloads. Unlike the other three sort tabs, it sets no
 * sort keyword.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.graphics.drawable.Drawable;
import android.view.View;

class FilterToggleClickListener implements View.OnClickListener {
    final SubCategoryFragment fragment;

    FilterToggleClickListener(SubCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.highlightTab(3);
        Drawable drawable;
        if (this.fragment.pendingScrollTop) {
            this.fragment.pendingScrollTop = false;
            this.fragment.setEnabled(false);
            drawable = this.fragment.getResources().getDrawable(R.mipmap.icon_filter_off);
            // setCompoundDrawables draws using the drawable's bounds, which start at zero size, so
            // they are set to its minimum size first or the icon would draw at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.tabFourth.setCompoundDrawables(drawable, null, null, null);
        } else {
            this.fragment.pendingScrollTop = true;
            this.fragment.setEnabled(true);
            drawable = this.fragment.getResources().getDrawable(R.mipmap.icon_filter_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.fragment.tabFourth.setCompoundDrawables(drawable, null, null, null);
        }
        this.fragment.scrollToTopAndReload();
    }
}
