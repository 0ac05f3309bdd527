/*
 * Butter Knife click handler for another view of the no-result dialog. Clicks pass the debouncing
 * base class and then go to the same onViewClicked as the close button, with the clicked view as
 * the only thing telling the two apart.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchNoResultTaobaoClickListener extends DebouncingOnClickListener {
    final SearchNoResultDialogActivity_ViewBinding binding;
    final SearchNoResultDialogActivity activity;

    SearchNoResultTaobaoClickListener(SearchNoResultDialogActivity_ViewBinding searchNoResultDialogActivityViewBinding, SearchNoResultDialogActivity activity) {
        this.binding = searchNoResultDialogActivityViewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
