package com.welsatra.card.vip.fragments;

import com.welsatra.card.vip.bean.MultiPlatformGoodsDetail;
import com.zhouwei.mzbanner.a.a_2;
import com.zhouwei.mzbanner.a.b_2;

class GoodsDetailsBannerCreator implements a_2 {
    final BaseGoodsDetailsFragment fragment;
    final MultiPlatformGoodsDetail detail;

    GoodsDetailsBannerCreator(BaseGoodsDetailsFragment baseGoodsDetailsFragment, MultiPlatformGoodsDetail multiPlatformGoodsDetail) {
        fragment = baseGoodsDetailsFragment;
        detail = multiPlatformGoodsDetail;
    }

    @Override
    public b_2 a() {
        return fragment.new BannerViewHolder(detail.hasVideo);
    }
}
