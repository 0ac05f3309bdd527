/*
 * Handles taps on the third tab, index 2, alternating the price sort. When isSortDefault is true,
 * a tap clears it and picks "price_asc" with icon state 1; otherwise it sets it and picks
 * "price_des" with icon state 0, then resets scrolling.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class CategoryPriceSortClickListener
  implements View.OnClickListener
{
  final CategoryTabFragment fragment;

  CategoryPriceSortClickListener(CategoryTabFragment paramCategoryTabFragment)
  {
    this.fragment = paramCategoryTabFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.highlightTab(2);
    if (this.fragment.isSortDefault)
    {
      this.fragment.isSortDefault = false;
      this.fragment.setKeyword("price_asc");
      this.fragment.updateTabIcons(this.fragment.thirdTab, 1);
    }
    else
    {
      this.fragment.isSortDefault = true;
      this.fragment.setKeyword("price_des");
      this.fragment.updateTabIcons(this.fragment.thirdTab, 0);
    }
    this.fragment.resetScrollPosition();
  }
}
