/*
 * Opens the in-app web view at KAI_TONG_URL when the strip text revealed by HomeLoginCallback is
 * tapped, reaching the context through that callback's fragment.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import com.welsatra.card.vip.activity.BaseWebViewActivity;
import com.welsatra.card.vip.common.AppConstants;

class HomeVipClickListener
  implements View.OnClickListener
{
  final HomeLoginCallback owner;

  HomeVipClickListener(HomeLoginCallback paramHomeLoginCallback)
  {
    this.owner = paramHomeLoginCallback;
  }
  
  @Override
  public void onClick(View paramView)
  {
    BaseWebViewActivity.startWithUrl(this.owner.fragment.getContext(), AppConstants.AgreementUrls.KAI_TONG_URL);
  }
}
