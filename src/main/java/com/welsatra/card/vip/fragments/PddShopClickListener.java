package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on one of the five sort/filter tabs of PddShopFragment. The clicked view goes
 * to onViewClicked, which tells the tabs apart.
 */
class PddShopClickListener extends DebouncingOnClickListener {
    final PddShopFragment_ViewBinding viewBinding;
    final PddShopFragment fragment;

    PddShopClickListener(PddShopFragment_ViewBinding viewBinding, PddShopFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
