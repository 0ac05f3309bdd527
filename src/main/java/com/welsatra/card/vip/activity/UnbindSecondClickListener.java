/*
 * Sends a second bound view's debounced click to the same onViewClicked method. The activity tells
 * the views apart by the view it receives.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnbindSecondClickListener extends DebouncingOnClickListener {
    final UnbindActivity_ViewBinding bindingHolder;
    final UnbindActivity activity;

    UnbindSecondClickListener(UnbindActivity_ViewBinding bindingHolder, UnbindActivity activity) {
        this.bindingHolder = bindingHolder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
