/*
 * Debounced click listener routing each accepted click to SetActivity's onViewClicked; doClick
 * uses only the activity, and the stored binding stays unread.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityThirdClickListener extends DebouncingOnClickListener {
    final SetActivity_ViewBinding binding;

    final SetActivity activity;

    SetActivityThirdClickListener(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
