/*
 * Starts video on a banner item: a tap hides the holder's play button and cover image so the
 * player is visible, then simulates a click on the player's own start button.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class GoodsDetailsClickListener
  implements View.OnClickListener
{
  final BaseZeroGoodsDetailsFragment.BannerHolder holder;

  GoodsDetailsClickListener(BaseZeroGoodsDetailsFragment.BannerHolder paramBannerHolder)
  {
    this.holder = paramBannerHolder;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.holder.playButton.setVisibility(View.GONE);
    this.holder.bannerImage.setVisibility(View.GONE);
    this.holder.videoPlayer.startButton.performClick();
  }
}
