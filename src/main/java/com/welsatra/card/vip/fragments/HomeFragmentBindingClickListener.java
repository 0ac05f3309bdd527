/*
 * ButterKnife click binding for the home fragment. DebouncingOnClickListener drops clicks that
 * arrive too soon after another, and each accepted click is passed to the fragment's onClick with
 * the tapped view.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFragmentBindingClickListener
  extends DebouncingOnClickListener
{
  final HomeFragment_ViewBinding binding;
  final HomeFragment fragment;

  HomeFragmentBindingClickListener(HomeFragment_ViewBinding paramHomeFragment_ViewBinding, HomeFragment paramHomeFragment)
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
