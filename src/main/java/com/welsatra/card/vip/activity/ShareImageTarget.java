/*
 * Receives a loaded bitmap from Glide and shows it. It then snapshots the share layout into a new
 * bitmap and keeps that bitmap for sharing.
 */
package com.welsatra.card.vip.activity;

import android.graphics.Bitmap;

import com.welsatra.card.vip.utils.ScreenshotUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class ShareImageTarget extends SimpleTarget<Bitmap> {
    final NewShareActivity shareActivity;

    ShareImageTarget(NewShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
        shareActivity.img.setImageBitmap(bitmap);
        // The capture must come after setImageBitmap so the snapshot includes the picture that was
        // just loaded.
        shareActivity.bitmap = ScreenshotUtils.captureView(shareActivity.llSharePic, shareActivity);
        // Key 0 is overwritten on each load with the current time in milliseconds, used as a file
        // name.
        shareActivity.fileNameMap.put(0, String.valueOf(System.currentTimeMillis()));
        shareActivity.bitmaps.add(shareActivity.bitmap);
    }
}
