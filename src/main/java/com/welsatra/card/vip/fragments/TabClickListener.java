/*
 * One is created per home tab title, holding that tab's index, and a tap switches the fragment's
 * mVpMain pager to the page with the same index.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class TabClickListener
  implements View.OnClickListener
{
  final HomeTabAdapter owner;
  final int index;

  TabClickListener(HomeTabAdapter paramHomeTabAdapter, int paramInt)
  {
    this.owner = paramHomeTabAdapter;
    this.index = paramInt;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.owner.fragment.mVpMain.setCurrentItem(this.index);
  }
}
