/*
 * A spinner drawn entirely in onDraw: a translucent black rounded square fills the view, with a
 * 270-degree white arc inside it. The arc's start angle comes from an endlessly repeating linear
 * animator. The animator runs only between attach and detach, and each update stores the angle and
 * invalidates the view.
 */
package com.welsatra.card.vip.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading spinner: a dark rounded square with a white arc turning inside it while the view is
 * attached.
 */
public class LoadingView extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The range 0 to 360 is one full turn of the arc's start angle.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float angle;

    public LoadingView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(Color.argb(0x99, 0, 0, 0));
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        // One turn every 1000 ms, repeated with no end; the linear interpolator keeps the speed
        // constant, so there is no pause where the value wraps back to 0.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before the view leaves the window stops the animator from invalidating a
        // detached view every frame.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        // Corner radius is 8 dp, computed from the current density on each draw.
        canvas.drawRoundRect(rect, 8 * density, 8 * density, backgroundPaint);
        // The arc's box is a square with a side of 40% of the shorter side, centred: a 100×60 view
        // gives a 24-pixel square centred at (50, 30).
        float size = Math.min(getWidth(), getHeight()) * 0.4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        // With useCenter false only the stroke is drawn, not a pie slice; the 90-degree gap is
        // what makes the turning visible.
        canvas.drawArc(rect, angle, 270, false, arcPaint);
    }
}
