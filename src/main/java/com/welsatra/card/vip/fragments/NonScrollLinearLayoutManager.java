/*
 * Linear layout manager whose canScrollVertically always returns false, so the RecyclerView it
 * lays out ignores vertical drags and flings.
 */
package com.welsatra.card.vip.fragments;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollLinearLayoutManager
  extends LinearLayoutManager
{
  final BaseZeroGoodsDetailsFragment fragment;

  NonScrollLinearLayoutManager(BaseZeroGoodsDetailsFragment paramBaseZeroGoodsDetailsFragment, Context paramContext)
  {
    super(paramContext);
    this.fragment = paramBaseZeroGoodsDetailsFragment;
  }
  
  @Override
  public boolean canScrollVertically()
  {
    return false;
  }
}
