/*
 * Shows or hides the home page's rlKaiTong strip after a user info fetch, and only a successful
 * result acts. If the user lacks a valid group, the strip is made visible (0, View.VISIBLE) and
 * its text gets a HomeVipClickListener; otherwise it is set to 8, View.GONE.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.manager.UserManager;
import com.welsatra.card.vip.net.bean.UserInfo;

class HomeLoginCallback
  implements UserManager.UserInfoCallback
{
  final HomeFragment fragment;

  HomeLoginCallback(HomeFragment paramHomeFragment)
  {
    this.fragment = paramHomeFragment;
  }
  
  @Override
  public void onResult(boolean paramBoolean, UserInfo paramUserInfo, String paramString)
  {
    if (paramBoolean) {
      if (!UserManager.getInstance().hasValidGroup())
      {
        this.fragment.rlKaiTong.setVisibility(0);
        this.fragment.tvKaiTong.setOnClickListener(new HomeVipClickListener(this));
      }
      else
      {
        this.fragment.rlKaiTong.setVisibility(8);
      }
    }
  }
}
