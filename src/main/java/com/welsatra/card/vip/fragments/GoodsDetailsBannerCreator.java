/*
 * Banner holder factory that gives the banner view holders built for one goods detail.
 */
package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

class GoodsDetailsBannerCreator implements MZHolderCreator {
    final BaseGoodsDetailsFragment fragment;
    final MultiPlatformGoodsDetail detail;

    GoodsDetailsBannerCreator(BaseGoodsDetailsFragment baseGoodsDetailsFragment, MultiPlatformGoodsDetail multiPlatformGoodsDetail) {
        fragment = baseGoodsDetailsFragment;
        detail = multiPlatformGoodsDetail;
    }

    @Override
    public MZViewHolder createViewHolder() {
        // Each call builds a new inner BannerViewHolder of the fragment and passes whether the
        // detail has a video; the detail is fixed at construction.
        return fragment.new BannerViewHolder(detail.hasVideo);
    }
}
