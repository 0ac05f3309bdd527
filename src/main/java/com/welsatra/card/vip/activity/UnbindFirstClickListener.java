/*
 * Passes a debounced click to the activity's onViewClicked. The butterknife base class drops rapid
 * repeat taps before doClick runs.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnbindFirstClickListener extends DebouncingOnClickListener {
    final UnbindActivity_ViewBinding bindingHolder;
    final UnbindActivity activity;

    UnbindFirstClickListener(UnbindActivity_ViewBinding bindingHolder, UnbindActivity activity) {
        this.bindingHolder = bindingHolder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
