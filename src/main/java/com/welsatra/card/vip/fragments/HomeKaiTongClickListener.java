/*
 * Opens the in-app web view at AppConstants.AgreementUrls.KAI_TONG_URL on a tap, using the home
 * fragment's context. Fragment.getContext returns null once the fragment is detached.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;

class HomeKaiTongClickListener
  implements View.OnClickListener
{
  final HomeFragment fragment;

  HomeKaiTongClickListener(HomeFragment paramHomeFragment)
  {
    this.fragment = paramHomeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    BaseWebViewActivity.startWithUrl(this.fragment.getContext(), AppConstants.AgreementUrls.KAI_TONG_URL);
  }
}
