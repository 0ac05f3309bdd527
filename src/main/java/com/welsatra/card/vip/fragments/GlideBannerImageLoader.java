/*
 * Loads banner images into their ImageViews with Glide for the banner widget, without animation,
 * and shows the placeholder drawable if loading fails.
 */
package com.welsatra.card.vip.fragments;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.youth.banner.loader.ImageLoader;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

class GlideBannerImageLoader extends ImageLoader {
    final HomeFirstSubFragment fragment;

    GlideBannerImageLoader(HomeFirstSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide refuses to start a load for a destroyed activity, hence the early return. The cast
        // requires the context to be an Activity.
        if(context == null || ((Activity)context).isDestroyed())
            return;

        DrawableTypeRequest<Object> builder = Glide.with(context).load(path);
        builder.dontAnimate();
        builder.error(R.drawable.bg_banner_placeholder);
        builder.into(imageView);
    }
}
