package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.ralradex.base.common.log.Logger;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.b_2;

class ZeroGoodsLoadMoreListener
  implements b_2
{
  final ZeroGoodsListFragment fragment;

  ZeroGoodsLoadMoreListener(ZeroGoodsListFragment paramZeroGoodsListFragment)
  {
    this.fragment = paramZeroGoodsListFragment;
  }
  
  @Override
  public void b(@NonNull j paramj)
  {
    // Loads the next page by passing true to loadData. The log line marks each load-more trigger.
    Logger.log("ZeroGoodsListFragment", "onLoadMore方法被调用");
    this.fragment.loadData(true);
  }
}
