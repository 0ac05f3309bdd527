package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b_2;

/**
 * Each banner holder is an inner BannerHolder of the fragment and receives the detail's hasVideo
 * flag when it is created.
 */
class BannerViewHolderCreatorFactory
  implements a_2
{
  final BaseZeroGoodsDetailsFragment fragment;
  final MultiPlatformGoodsDetail detail;

  BannerViewHolderCreatorFactory(BaseZeroGoodsDetailsFragment paramBaseZeroGoodsDetailsFragment, MultiPlatformGoodsDetail paramMultiPlatformGoodsDetail)
  {
    this.fragment = paramBaseZeroGoodsDetailsFragment;
    this.detail = paramMultiPlatformGoodsDetail;
  }
  
  @Override
  public b_2 a()
  {
    return this.fragment.new BannerHolder(this.detail.hasVideo);
  }
}
