/*
 * Passes a debounced click on a MyOrderActivity view straight to the activity's onViewClicked, so
 * the activity decides by view id what the click does.
 */
package com.welsatra.card.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyOrderClickListenerOne extends DebouncingOnClickListener {
  final MyOrderActivity_ViewBinding binding;

  final MyOrderActivity activity;

  MyOrderClickListenerOne(MyOrderActivity_ViewBinding binding, MyOrderActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
