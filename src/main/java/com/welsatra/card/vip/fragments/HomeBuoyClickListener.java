/*
 * Opens the home page's right-side floating item on a tap, handing the bean's getRightBuoy value
 * to the fragment's openBanner with 0 as the second argument.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.net.bean.HomeDataRespBean;

class HomeBuoyClickListener
  implements View.OnClickListener
{
  final HomeFragment fragment;
  final HomeDataRespBean bean;

  HomeBuoyClickListener(HomeFragment paramHomeFragment, HomeDataRespBean paramHomeDataRespBean)
  {
    this.fragment = paramHomeFragment;
    this.bean = paramHomeDataRespBean;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.openBanner(this.bean.getRightBuoy(), 0);
  }
}
