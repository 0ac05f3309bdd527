/*
 * Debounced click handler created by SetActivity_ViewBinding that hands every accepted click to
 * SetActivity.onViewClicked.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityClickListener extends DebouncingOnClickListener {
  final SetActivity_ViewBinding binding;
  final SetActivity activity;

  SetActivityClickListener(SetActivity_ViewBinding binding, SetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Rapid repeat taps are filtered by the DebouncingOnClickListener base class before doClick
    // runs.
    activity.onViewClicked(view);
  }
}
