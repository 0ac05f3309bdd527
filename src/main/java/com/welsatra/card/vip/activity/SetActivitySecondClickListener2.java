/*
 * Hands each click accepted by DebouncingOnClickListener, which ignores quick repeat clicks, to
 * SetActivity.onViewClicked along with the clicked view.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetActivitySecondClickListener2 extends DebouncingOnClickListener {
    final SetActivity_ViewBinding binding;
    final SetActivity activity;

    SetActivitySecondClickListener2(SetActivity_ViewBinding binding, SetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
