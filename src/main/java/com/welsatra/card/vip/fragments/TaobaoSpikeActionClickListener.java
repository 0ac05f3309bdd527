/*
 * Click listener whose only effect is to dismiss the DialogBuilder it was built with.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import lib.ui.dialog.DialogBuilder;

class TaobaoSpikeActionClickListener implements View.OnClickListener {
    final TaobaoSpikeDetailsFragment fragment;
    final DialogBuilder dialog;

    TaobaoSpikeActionClickListener(TaobaoSpikeDetailsFragment taobaoSpikeDetailsFragment, DialogBuilder dialogBuilder) {
        this.fragment = taobaoSpikeDetailsFragment;
        this.dialog = dialogBuilder;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so one instance behaves the same on any button it is
        // attached to.
        this.dialog.dismiss();
    }
}
