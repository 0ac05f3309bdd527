/*
 * Debounced click listener created by MyFragment's view binding. It forwards the click to
 * MyFragment.onViewClicked along with the clicked view.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentGoToVipClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentGoToVipClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        // Reached only when ButterKnife's debouncer accepts the click, so rapid repeat taps are
        // dropped.
        fragment.onViewClicked(view);
    }
}
