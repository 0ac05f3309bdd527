/*
 * Debounced click binding for MyFragment. After the base class filters out rapid repeat taps, each
 * accepted click goes to the fragment's onViewClicked, which receives the view so it can tell
 * which bound view fired.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentGuideClickListener
  extends DebouncingOnClickListener
{
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyFragmentGuideClickListener(MyFragment_ViewBinding paramMyFragment_ViewBinding, MyFragment paramMyFragment)
  {
    this.binding = paramMyFragment_ViewBinding;
    this.fragment = paramMyFragment;
  }
  
  @Override
  public void doClick(View paramView)
  {
    this.fragment.onViewClicked(paramView);
  }
}
