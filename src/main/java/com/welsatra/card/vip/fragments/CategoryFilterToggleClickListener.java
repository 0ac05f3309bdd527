/*
 * Handles taps on the category page's fourth tab, which switches a filter on and off. Each tap
 * highlights tab index 3, flips the fragment's isSortCommission flag, passes the new state to
 * setEnabled, swaps the tab's left icon between the off and on images, then resets the scroll
 * position.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.R;
import android.graphics.drawable.Drawable;
import android.view.View;

class CategoryFilterToggleClickListener
  implements View.OnClickListener
{
  final CategoryTabFragment fragment;

  CategoryFilterToggleClickListener(CategoryTabFragment paramCategoryTabFragment)
  {
    this.fragment = paramCategoryTabFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.highlightTab(3);
    Drawable localDrawable;
    if (this.fragment.isSortCommission)
    {
      this.fragment.isSortCommission = false;
      this.fragment.setEnabled(false);
      localDrawable = this.fragment.getResources().getDrawable(R.mipmap.icon_filter_off);
      // setCompoundDrawables draws nothing unless bounds are set, so the bounds are first sized to
      // the drawable's minimum width and height.
      localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
      this.fragment.fourthTab.setCompoundDrawables(localDrawable, null, null, null);
    }
    else
    {
      this.fragment.isSortCommission = true;
      this.fragment.setEnabled(true);
      localDrawable = this.fragment.getResources().getDrawable(R.mipmap.icon_filter_on);
      localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
      this.fragment.fourthTab.setCompoundDrawables(localDrawable, null, null, null);
    }
    this.fragment.resetScrollPosition();
  }
}
