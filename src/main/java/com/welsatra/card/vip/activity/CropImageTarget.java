/*
 * Glide target for the crop screen. When a bitmap finishes loading it is set directly on the
 * activity's crop view, and the transition animation argument is not applied.
 */
package com.welsatra.card.vip.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CropImageTarget extends SimpleTarget<Bitmap> {
    final CropActivity activity;  // 关联的裁剪Activity

    CropImageTarget(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        this.activity.CropImageView.setImageBitmap(bitmap);  // 设置裁剪控件的图像
    }
}
