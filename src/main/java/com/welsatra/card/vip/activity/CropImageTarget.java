package com.welsatra.card.vip.activity;

import android.graphics.Bitmap;

import d.d.a.g.a.c_2;
import d.d.a.g.b.g_2;

/**
 * Shows the loaded bitmap in the crop view.
 */
class CropImageTarget extends g_2<Bitmap> {
    final CropActivity activity;  // 关联的裁剪Activity

    CropImageTarget(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void a(Bitmap bitmap, c_2<? super Bitmap> transition) {
        this.activity.CropImageView.setImageBitmap(bitmap);  // 设置裁剪控件的图像
    }
}
