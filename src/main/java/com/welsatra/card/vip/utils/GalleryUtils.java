package com.welsatra.card.vip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves images into the device's photo gallery.
 */
public final class GalleryUtils {

    private GalleryUtils() {
    }

    /**
     * Adds the bitmap to the gallery (MediaStore images). Returns false when bitmap is null or the
     * gallery refused it.
     */
    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try {
            String title = "IMG_" + System.currentTimeMillis();
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
            return url != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
