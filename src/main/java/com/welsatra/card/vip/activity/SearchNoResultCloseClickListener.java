/*
 * Butter Knife click handler for one view of the no-result dialog. The debouncing base class
 * filters rapid repeat clicks before doClick runs, and the clicked view goes to the activity's
 * onViewClicked, which tells views apart.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchNoResultCloseClickListener extends DebouncingOnClickListener {
    final SearchNoResultDialogActivity_ViewBinding binding;
    final SearchNoResultDialogActivity activity;

    SearchNoResultCloseClickListener(SearchNoResultDialogActivity_ViewBinding searchNoResultDialogActivityViewBinding, SearchNoResultDialogActivity activity) {
        this.binding = searchNoResultDialogActivityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
