package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on one of the five sort/filter tabs of JdShopFragment. The clicked view goes
 * to onViewClicked, which tells the tabs apart.
 */
class JdShopClickListener extends DebouncingOnClickListener {
    final JdShopFragment_ViewBinding viewBinding;
    final JdShopFragment fragment;

    JdShopClickListener(JdShopFragment_ViewBinding viewBinding, JdShopFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
