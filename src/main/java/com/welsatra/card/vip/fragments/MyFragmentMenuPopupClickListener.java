/*
 * Connects one clicked view to MyFragment's shared click handler; onViewClicked uses the view
 * object passed through to tell this click from the other bound views.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the clicked view to MyFragment.onViewClicked.
 */
class MyFragmentMenuPopupClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;

    final MyFragment fragment;

    MyFragmentMenuPopupClickListener( MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View onClick) {
        fragment.onViewClicked(onClick);
    }
}
