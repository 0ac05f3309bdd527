/*
 * Routes clicks on the back view to MyInformationActivity.onViewClicked, after ButterKnife's
 * DebouncingOnClickListener has dropped a repeat click that arrives too quickly.
 */
package com.welsatra.card.vip.my;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

    final MyInformationActivity activity;
    final MyInformationActivity_ViewBinding binding;

    BackClickListener(MyInformationActivity_ViewBinding myInformationActivity_ViewBinding, MyInformationActivity myInformationActivity) {
        this.binding = myInformationActivity_ViewBinding;
        this.activity = myInformationActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        // The same view is passed through unchanged, because the activity tells the views apart by
        // id.
        this.activity.onViewClicked(view);
    }
}
