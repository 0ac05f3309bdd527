/*
 * Debounced listener from TaobaoSearchFragment_ViewBinding that forwards its view's click to the
 * search fragment.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HelpClickListener extends DebouncingOnClickListener {
    final TaobaoSearchFragment_ViewBinding viewBinding;
    final TaobaoSearchFragment fragment;

    HelpClickListener(TaobaoSearchFragment_ViewBinding taobaoSearchFragment_ViewBinding, TaobaoSearchFragment taobaoSearchFragment) {
        this.viewBinding = taobaoSearchFragment_ViewBinding;
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's base class drops rapid repeat clicks before this method is reached.
        this.fragment.onViewClicked(view);
    }
}
