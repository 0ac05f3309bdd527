package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on one of the five sort/filter tabs of TaobaoShopFragment. The clicked view goes
 * to onViewClicked, which tells the tabs apart.
 */
class TaobaoShopClickListener extends DebouncingOnClickListener {
    final TaobaoShopFragment_ViewBinding viewBinding;
    final TaobaoShopFragment fragment;

    TaobaoShopClickListener(TaobaoShopFragment_ViewBinding viewBinding, TaobaoShopFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
