/*
 * Task that makes the details fragment's refresh layout start a refresh on its own. The null check
 * covers a refreshLayout that is no longer set when the task runs.
 */
package com.welsatra.card.vip.fragments;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

class RefreshLayoutRunnable
  implements Runnable
{
  final BaseZeroGoodsDetailsFragment fragment;

  RefreshLayoutRunnable(BaseZeroGoodsDetailsFragment paramBaseZeroGoodsDetailsFragment)
  {
    this.fragment = paramBaseZeroGoodsDetailsFragment;
  }
  
  @Override
  public void run()
  {
    SmartRefreshLayout localSmartRefreshLayout = this.fragment.refreshLayout;
    if (localSmartRefreshLayout != null) {
      localSmartRefreshLayout.autoRefresh();
    }
  }
}
