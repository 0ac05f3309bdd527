/*
 * Debounced click listener for SetActivity's bindings that forwards each accepted click to the
 * activity's onViewClicked; it stores the binding, but doClick reads only the activity.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityFirstClickListener extends DebouncingOnClickListener {
    final SetActivity_ViewBinding binding;

    final SetActivity activity;

    SetActivityFirstClickListener(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
