/*
 * Debounced listener created by MultiPlaformSeachFragment_ViewBinding for one of that fragment's
 * clickable views.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ComprehensiveClickListener extends DebouncingOnClickListener {
    final MultiPlaformSeachFragment_ViewBinding viewBinding;
    final MultiPlaformSeachFragment fragment;

    ComprehensiveClickListener(MultiPlaformSeachFragment_ViewBinding multiPlaformSeachFragment_ViewBinding, MultiPlaformSeachFragment multiPlaformSeachFragment) {
        this.viewBinding = multiPlaformSeachFragment_ViewBinding;
        this.fragment = multiPlaformSeachFragment;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base class swallows repeated clicks in quick succession, so
        // onViewClicked runs once per burst.
        this.fragment.onViewClicked(view);
    }
}
