/*
 * Debounced click listener built by MyFragment's view binding. It passes the clicked view on to
 * MyFragment.onViewClicked.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentRebateClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentRebateClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks the ButterKnife debouncer accepts, so bursts of taps trigger one
        // call.
        fragment.onViewClicked(view);
    }
}
