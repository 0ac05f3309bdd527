/*
 * Click handler that closes the SearchResultDialogActivity it was given by calling finish, and
 * does nothing else.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class SearchResultCloseClickListener implements View.OnClickListener{


    final SearchResultDialogActivity activity;
    SearchResultCloseClickListener(SearchResultDialogActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
