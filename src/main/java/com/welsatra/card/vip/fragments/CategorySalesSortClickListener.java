/*
 * Handles taps on the first tab, index 0, alternating the sales sort by the isSortPrice flag. When
 * it is true, a tap clears it and picks "total_sales_asc" with icon state 1; when false, it sets
 * it and picks "total_sales_des" with icon state 0, then resets scrolling.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class CategorySalesSortClickListener
  implements View.OnClickListener
{
  final CategoryTabFragment fragment;

  CategorySalesSortClickListener(CategoryTabFragment paramCategoryTabFragment)
  {
    this.fragment = paramCategoryTabFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.highlightTab(0);
    if (this.fragment.isSortPrice)
    {
      this.fragment.isSortPrice = false;
      this.fragment.setKeyword("total_sales_asc");
      this.fragment.updateTabIcons(this.fragment.firstTab, 1);
    }
    else
    {
      this.fragment.isSortPrice = true;
      this.fragment.setKeyword("total_sales_des");
      this.fragment.updateTabIcons(this.fragment.firstTab, 0);
    }
    this.fragment.resetScrollPosition();
  }
}
