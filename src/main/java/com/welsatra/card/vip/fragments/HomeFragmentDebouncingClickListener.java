/*
 * Routes debounced taps to the home fragment's onClick. Two listeners of this kind feed that same
 * method, so it receives the view that was tapped to tell the sources apart.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFragmentDebouncingClickListener
  extends DebouncingOnClickListener
{
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeFragmentDebouncingClickListener(HomeFragment_ViewBinding paramHomeFragment_ViewBinding, HomeFragment paramHomeFragment)
  {
    this.binding = paramHomeFragment_ViewBinding;
    this.fragment = paramHomeFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.fragment.onClick(paramView);
  }
}
