/*
 * Forwards each click from a bound view to MyInformationActivity.onViewClicked, relying on Butter
 * Knife's DebouncingOnClickListener to drop repeat clicks that arrive before its debounce resets.
 */
package com.welsatra.card.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInformationClickListener extends DebouncingOnClickListener {
  final MyInformationActivity_ViewBinding binding;

  final MyInformationActivity activity;

  MyInformationClickListener(MyInformationActivity_ViewBinding binding,
      MyInformationActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
