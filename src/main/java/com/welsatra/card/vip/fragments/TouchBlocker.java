/*
 * Returns true from onTouch for every event, so the view it is set on consumes all touches and its
 * own touch handling never runs.
 */
package com.welsatra.card.vip.fragments;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch event it receives.
 */
class TouchBlocker implements View.OnTouchListener {
    final BaseGoodsDetailsFragment fragment;

    TouchBlocker(BaseGoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
