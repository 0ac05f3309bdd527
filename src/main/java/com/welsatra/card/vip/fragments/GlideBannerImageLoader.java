package com.welsatra.card.vip.fragments;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.welsatra.card.vip.R;
import com.youth.banner.loader.ImageLoader;

import d.d.a.f_2;
import d.d.a.k;

class GlideBannerImageLoader extends ImageLoader {
    final HomeFirstSubFragment fragment;

    GlideBannerImageLoader(HomeFirstSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Nothing loads for a missing or destroyed activity. The cast requires the context to
        // always be an Activity.
        if(context == null || ((Activity)context).isDestroyed())
            return;

        f_2 builder = k.b(context).b(path);
        builder.d_5();
        builder.a_8(R.drawable.bg_banner_placeholder);
        builder.a(imageView);
    }
}
