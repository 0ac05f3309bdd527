/*
 * Glide transformation that paints the source bitmap through a clamped shader into a same-size
 * ARGB_8888 bitmap as one rounded rectangle covering the whole area. The radius is converted from
 * dp to pixels once in the constructor, and getId folds the dp value into the cache key.
 */
package com.welsatra.card.vip.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the four corners of the loaded image.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private final float radius;
    private final int radiusDp;

    /**
     * @param radiusDp corner radius in dp
     */
    public RoundedCornersTransform(Context context, int radiusDp) {
        super(context);
        this.radiusDp = radiusDp;
        // Pixels are dp times density, e.g. 8 dp at density 2.0 gives a 16 px radius.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // outWidth and outHeight are not used; the result keeps the source's size, and a null from
        // the pool falls back to a new bitmap.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransform(" + radiusDp + ")";
    }
}
