package com.welsatra.card.vip.fragments;

import android.view.View;

class VideoCloseListener implements View.OnClickListener {
    final BaseGoodsDetailsFragment.BannerViewHolder holder;

    VideoCloseListener(BaseGoodsDetailsFragment.BannerViewHolder bannerViewHolder) {
        this.holder = bannerViewHolder;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so both the close button and the video leave the layout.
        this.holder.closeButton.setVisibility(8);
        this.holder.videoPlayer.setVisibility(8);
        // The banner goes back to the image, which stayed loaded under the player.
        this.holder.image.setVisibility(View.VISIBLE);
    }
}
