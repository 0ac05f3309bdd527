package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * On refresh this passes true to requestOrders. The load-more listener passes false to the same
 * method.
 */
class MyOrderRefreshListener
  implements d_2
{
  final MyOrderFragment fragment;

  MyOrderRefreshListener(MyOrderFragment paramMyOrderFragment)
  {
    this.fragment = paramMyOrderFragment;
  }
  
  @Override
  public void a(@NonNull j paramj)
  {
    this.fragment.requestOrders(true);
  }
}
