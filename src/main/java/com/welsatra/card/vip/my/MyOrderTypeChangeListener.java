/*
 * Applies an order-type tap from MyOrderTypeAdapter by writing the new type into MyOrderActivity
 * and refreshing its fragments.
 */
package com.welsatra.card.vip.my;

import android.content.Context;

import com.welsatra.card.vip.adapter.MyOrderTypeAdapter;

class MyOrderTypeChangeListener implements MyOrderTypeAdapter.TypeClickCallback {
  final MyOrderActivity activity;

  MyOrderTypeChangeListener(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(Context context, int type) {

    // Tapping the current type returns early, so the fragments are not rebuilt.
    if (activity.type == type) {
      return;
    }

    activity.type = type;
    activity.refreshFragments();
  }
}
