/*
 * Holds the fragment given at construction, so every click reaches that same MyFragment instance;
 * onViewClicked then branches on the view this listener was set on.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the view to MyFragment.onViewClicked, like
 * MyFragmentMenuPopupClickListener.
 */
class MyFragmentWithdrawClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;

    final MyFragment fragment;

    MyFragmentWithdrawClickListener(MyFragment_ViewBinding binding, MyFragment myFragment) {
        this.binding = binding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
