/*
 * Debounced click listener set up by MyFragment's view binding. It delegates the click, with its
 * view, to MyFragment.onViewClicked.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentSignClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentSignClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        // Only clicks passed by the ButterKnife debouncer arrive here, so repeated quick taps
        // collapse into one.
        fragment.onViewClicked(view);
    }
}
