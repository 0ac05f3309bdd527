/*
 * Passes the list's scroll state to the fragment's static animationListener, and skips the call
 * when that listener is null.
 */
package com.welsatra.card.vip.fragments;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

class CategoryTabScrollListener
  extends RecyclerView.OnScrollListener
{
  final CategoryTabFragment fragment;

  CategoryTabScrollListener(CategoryTabFragment paramCategoryTabFragment)
  {
    this.fragment = paramCategoryTabFragment;
  }
  
  @Override
  public void onScrollStateChanged(@NonNull RecyclerView paramRecyclerView, int paramInt)
  {
    super.onScrollStateChanged(paramRecyclerView, paramInt);
    // State 0 is RecyclerView's idle state and triggers onCancel, and state 1 (a user drag)
    // triggers onConfirm. State 2, settling after a fling, is ignored.
    if (paramInt == 0)
    {
      if (CategoryTabFragment.animationListener != null) {
        CategoryTabFragment.animationListener.onCancel();
      }
    }
    else if ((paramInt == 1) && (CategoryTabFragment.animationListener != null)) {
      CategoryTabFragment.animationListener.onConfirm();
    }
  }
}
