package com.welsatra.card.vip.fragments;

import android.view.View;

/**
 * Bound to the retry button: home data is loaded again through the fragment's presenter.
 */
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
    this.fragment.getPresenter().loadHome();
  }
}
