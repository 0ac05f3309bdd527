/*
 * Forwards clicks to SetActivity.onViewClicked, relying on DebouncingOnClickListener to drop a
 * click that arrives before the previous one was handled.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivityFirstClickListener2 extends DebouncingOnClickListener {
    final SetActivity_ViewBinding binding;
    final SetActivity activity;

    SetActivityFirstClickListener2(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
