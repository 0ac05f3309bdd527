/*
 * Forwards the clicked view unchanged to MyFragment.onViewClicked, so that method must recognise
 * this view; the listener holds no state besides its two final references.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing drops a fast second tap before it reaches onViewClicked.
 */
class MyFragmentSettingsClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentSettingsClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
