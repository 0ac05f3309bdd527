/*
 * Click listener that has TaobaoZeroDetailsFragment show its dialog when the view is clicked.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

class TaobaoZeroClickListener implements View.OnClickListener {
    final TaobaoZeroDetailsFragment fragment;

    TaobaoZeroClickListener(TaobaoZeroDetailsFragment taobaoZeroDetailsFragment) {
        fragment = taobaoZeroDetailsFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showDialog();
    }
}
