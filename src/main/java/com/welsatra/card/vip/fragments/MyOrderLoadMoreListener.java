package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

/**
 * On load-more this passes false to requestOrders. The refresh listener passes true.
 */
class MyOrderLoadMoreListener
  implements b_2
{
  final MyOrderFragment fragment;

  MyOrderLoadMoreListener(MyOrderFragment paramMyOrderFragment)
  {
    this.fragment = paramMyOrderFragment;
  }
  
  @Override
  public void b(@NonNull j paramj)
  {
    this.fragment.requestOrders(false);
  }
}
