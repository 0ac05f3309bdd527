/*
 * Debounced click binding for one control of the no-result dialog: each click that gets through is
 * passed, with its view, to the activity's onViewClicked.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchNoResultJdClickListener extends DebouncingOnClickListener {
    final SearchNoResultDialogActivity_ViewBinding binding;
    final SearchNoResultDialogActivity activity;

    SearchNoResultJdClickListener(SearchNoResultDialogActivity_ViewBinding binding, SearchNoResultDialogActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Taps the debouncing base class filters out never reach this method.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
