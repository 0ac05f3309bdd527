package com.welsatra.card.vip.activity;

import android.graphics.Bitmap;

import com.welsatra.card.vip.utils.ScreenshotUtils;
import d.d.a.g.a.c_2;
import d.d.a.g.b.g_2;

class ShareImageTarget extends g_2<Bitmap> {
    final NewShareActivity shareActivity;

    ShareImageTarget(NewShareActivity activity) {
        shareActivity = activity;
    }

    @Override
    public void a(Bitmap bitmap, c_2<? super Bitmap> transition) {
        // The image is set before the capture, so the captured bitmap of llSharePic includes it.
        shareActivity.img.setImageBitmap(bitmap);
        shareActivity.bitmap = ScreenshotUtils.captureView(shareActivity.llSharePic, shareActivity);
        // Key 0 maps to the current time in milliseconds as text, e.g. "1700000000000". It is
        // overwritten each time this runs.
        shareActivity.fileNameMap.put(0, String.valueOf(System.currentTimeMillis()));
        shareActivity.bitmaps.add(shareActivity.bitmap);
    }
}
