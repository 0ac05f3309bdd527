/*
 * A pull-up load-more on the order list calls requestOrders with false, the opposite of the true
 * passed for a pull-down refresh, so the flag tells the fragment which gesture asked.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class MyOrderLoadMoreListener
  implements OnLoadMoreListener
{
  final MyOrderFragment fragment;

  MyOrderLoadMoreListener(MyOrderFragment paramMyOrderFragment)
  {
    this.fragment = paramMyOrderFragment;
  }
  
  @Override
  public void onLoadMore(@NonNull RefreshLayout paramj)
  {
    this.fragment.requestOrders(false);
  }
}
