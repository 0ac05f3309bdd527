/*
 * Handles taps on the second tab, index 1, alternating the tk rate sort by the isSortSales flag.
 * When it is set, a tap clears it and picks "tk_rate_asc" with icon state 1; otherwise it sets it
 * and picks "tk_rate_des" with icon state 0, then resets scrolling.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class CategoryTkRateClickListener
  implements View.OnClickListener
{
  final CategoryTabFragment fragment;

  CategoryTkRateClickListener(CategoryTabFragment paramCategoryTabFragment)
  {
    this.fragment = paramCategoryTabFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.highlightTab(1);
    if (this.fragment.isSortSales)
    {
      this.fragment.isSortSales = false;
      this.fragment.setKeyword("tk_rate_asc");
      this.fragment.updateTabIcons(this.fragment.secondTab, 1);
    }
    else
    {
      this.fragment.isSortSales = true;
      this.fragment.setKeyword("tk_rate_des");
      this.fragment.updateTabIcons(this.fragment.secondTab, 0);
    }
    this.fragment.resetScrollPosition();
  }
}
