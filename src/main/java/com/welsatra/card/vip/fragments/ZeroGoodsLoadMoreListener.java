/*
 * A pull-up load-more on the goods list logs the call under the ZeroGoodsListFragment tag, then
 * calls the fragment's loadData with true to fetch more goods.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;

import com.ralradex.base.common.log.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

class ZeroGoodsLoadMoreListener
  implements OnLoadMoreListener
{
  final ZeroGoodsListFragment fragment;

  ZeroGoodsLoadMoreListener(ZeroGoodsListFragment paramZeroGoodsListFragment)
  {
    this.fragment = paramZeroGoodsListFragment;
  }
  
  @Override
  public void onLoadMore(@NonNull RefreshLayout paramj)
  {
    Logger.log("ZeroGoodsListFragment", "onLoadMore方法被调用");
    this.fragment.loadData(true);
  }
}
