/*
 * Passes accepted, debounced clicks on a bound MyFragment view to onViewClicked.
 * MyFragmentGuideClickListener feeds the same handler, so the view passed in is what tells the two
 * sources apart.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentOrderQueryClickListener
  extends DebouncingOnClickListener
{
  final MyFragment_ViewBinding binding;
  final MyFragment fragment;

  MyFragmentOrderQueryClickListener(MyFragment_ViewBinding paramMyFragment_ViewBinding, MyFragment paramMyFragment)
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
