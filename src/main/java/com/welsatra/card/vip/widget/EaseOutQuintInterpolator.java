/*
 * Maps t in 0..1 to (t-1)^5+1, which moves fast at first and then eases out; t=0.5 gives 0.96875.
 */
package com.welsatra.card.vip.widget;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return (t -= 1) * t * t * t * t + 1;
    }
}
