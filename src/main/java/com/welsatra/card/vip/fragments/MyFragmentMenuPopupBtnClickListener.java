/*
 * Forwards clicks from a bound view to the fragment's onViewClicked. Because it extends
 * ButterKnife's DebouncingOnClickListener, further clicks are dropped until the main thread
 * re-enables clicking after the first one.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentMenuPopupBtnClickListener extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentMenuPopupBtnClickListener(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
