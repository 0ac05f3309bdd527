/*
 * Debounced listener wired by MultiPlaformSeachFragment_ViewBinding that hands its view's click to
 * the search fragment.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriceClickListener extends DebouncingOnClickListener {
    final MultiPlaformSeachFragment_ViewBinding viewBinding;
    final MultiPlaformSeachFragment fragment;

    PriceClickListener(MultiPlaformSeachFragment_ViewBinding multiPlaformSeachFragment_ViewBinding, MultiPlaformSeachFragment multiPlaformSeachFragment) {
        this.viewBinding = multiPlaformSeachFragment_ViewBinding;
        this.fragment = multiPlaformSeachFragment;
    }

    @Override
    public void doClick(View view) {
        // All the search fragment's listeners share onViewClicked, which branches on the view
        // passed in.
        this.fragment.onViewClicked(view);
    }
}
