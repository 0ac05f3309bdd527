/*
 * Debounced click listener from MyFragment's view binding. It hands the clicked view to
 * MyFragment.onViewClicked, which serves several bound views.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentIncomeClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentIncomeClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls this only for a click it lets through, so a quick double
        // tap acts once.
        fragment.onViewClicked(view);
    }
}
