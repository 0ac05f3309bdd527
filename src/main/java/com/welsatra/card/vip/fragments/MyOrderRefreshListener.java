/*
 * A pull-down refresh of the order list calls requestOrders with true, while load-more passes
 * false, so the flag separates a refresh from loading more.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class MyOrderRefreshListener
  implements OnRefreshListener
{
  final MyOrderFragment fragment;

  MyOrderRefreshListener(MyOrderFragment paramMyOrderFragment)
  {
    this.fragment = paramMyOrderFragment;
  }
  
  @Override
  public void onRefresh(@NonNull RefreshLayout paramj)
  {
    this.fragment.requestOrders(true);
  }
}
