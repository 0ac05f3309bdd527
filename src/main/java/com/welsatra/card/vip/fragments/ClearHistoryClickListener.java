/*
 * Debounced listener created by TaobaoSearchFragment_ViewBinding that passes the click on its
 * bound view to the fragment's onViewClicked.
 */
package com.welsatra.card.vip.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearHistoryClickListener extends DebouncingOnClickListener {
    final TaobaoSearchFragment_ViewBinding viewBinding;
    final TaobaoSearchFragment fragment;

    ClearHistoryClickListener(TaobaoSearchFragment_ViewBinding taobaoSearchFragment_ViewBinding, TaobaoSearchFragment taobaoSearchFragment) {
        this.viewBinding = taobaoSearchFragment_ViewBinding;
        this.fragment = taobaoSearchFragment;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked receives the view itself, so the fragment tells the buttons apart by the
        // view it gets.
        this.fragment.onViewClicked(view);
    }
}
