/*
 * Touch listener that reports every touch as handled, so the view it is attached to never gets the
 * events itself.
 */
package com.welsatra.card.vip.fragments;

import android.view.MotionEvent;
import android.view.View;

class BaseZeroGoodsDetailsTouchListener implements View.OnTouchListener {

    final BaseZeroGoodsDetailsFragment fragment;

    BaseZeroGoodsDetailsTouchListener(BaseZeroGoodsDetailsFragment baseZeroGoodsDetailsFragment) {
        fragment = baseZeroGoodsDetailsFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
