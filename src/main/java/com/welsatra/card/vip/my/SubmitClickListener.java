/*
 * Forwards debounced clicks on the submit button to MyInformationActivity.onViewClicked, which
 * chooses what to do by the view's id.
 */
package com.welsatra.card.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {

    final MyInformationActivity activity;
    final MyInformationActivity_ViewBinding binding;

    SubmitClickListener(MyInformationActivity_ViewBinding myInformationActivity_ViewBinding, MyInformationActivity myInformationActivity) {
        this.binding = myInformationActivity_ViewBinding;
        this.activity = myInformationActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so a second tap
        // before the main thread re-enables clicks is dropped.
        this.activity.onViewClicked(view);
    }
}
