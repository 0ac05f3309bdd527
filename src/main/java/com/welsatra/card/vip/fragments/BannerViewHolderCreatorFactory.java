/*
 * Supplies banner items with view holders: each createViewHolder call builds a new BannerHolder
 * inside the given details fragment, passing the detail's hasVideo flag so the holder is set up
 * with or without video.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class BannerViewHolderCreatorFactory
  implements MZHolderCreator
{
  final BaseZeroGoodsDetailsFragment fragment;
  final MultiPlatformGoodsDetail detail;

  BannerViewHolderCreatorFactory(BaseZeroGoodsDetailsFragment paramBaseZeroGoodsDetailsFragment, MultiPlatformGoodsDetail paramMultiPlatformGoodsDetail)
  {
    this.fragment = paramBaseZeroGoodsDetailsFragment;
    this.detail = paramMultiPlatformGoodsDetail;
  }
  
  @Override
  public MZViewHolder createViewHolder()
  {
    return this.fragment.new BannerHolder(this.detail.hasVideo);
  }
}
