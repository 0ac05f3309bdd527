/*
 * Opens search on a tap by calling openSearch on the home fragment's presenter, which decides how
 * search starts.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class HomeSearchClickListener
  implements View.OnClickListener
{
  final HomeFragment fragment;

  HomeSearchClickListener(HomeFragment paramHomeFragment)
  {
    this.fragment = paramHomeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.getPresenter().openSearch();
  }
}
