/*
 * This click binding for MyFragment does all its work in doClick, so onViewClicked must branch on
 * the passed view, because several listeners like this one share it.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced listener that passes each accepted click on to MyFragment.onViewClicked.
 */
class MyFragmentCouponEntryClickListener extends DebouncingOnClickListener {

    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentCouponEntryClickListener(MyFragment_ViewBinding viewBinding, MyFragment myFragment) {
        binding = viewBinding;
        fragment = myFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
