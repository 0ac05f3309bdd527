/*
 * Builds a ScaleAnimation that runs back and forth forever, each leg lasting the given number of
 * milliseconds.
 */
package com.welsatra.card.vip.utils;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleAnimations {
    public static ScaleAnimation createScaleAnimation(
            float fromX, float toX, float fromY, float toY,
            int pivotXType, float pivotXValue, int pivotYType, float pivotYValue, int duration) {
        ScaleAnimation scale = new ScaleAnimation(
                fromX, toX, fromY, toY,
                pivotXType, pivotXValue,
                pivotYType, pivotYValue
        );
        scale.setDuration(duration);
        // With REVERSE and INFINITE, a scale from 1.0 to 1.2 over 500 ms then runs from 1.2 back
        // to 1.0, repeating until the caller cancels or clears it.
        scale.setRepeatMode(Animation.REVERSE);
        scale.setRepeatCount(Animation.INFINITE);

        return scale;
    }
}
