/*
 * Debounced click listener that hands each accepted click to SetActivity.onViewClicked; the
 * binding reference is kept alongside but is not read when a click arrives.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivitySecondClickListener extends DebouncingOnClickListener {
    final SetActivity_ViewBinding binding;

    final SetActivity activity;

    SetActivitySecondClickListener(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
