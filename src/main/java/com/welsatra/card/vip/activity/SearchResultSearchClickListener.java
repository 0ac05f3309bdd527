/*
 * Click handler that starts a search for the text currently shown in tvGoodsName on the activity's
 * platformType, then closes the dialog activity.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

class SearchResultSearchClickListener implements View.OnClickListener {

    final SearchResultDialogActivity activity;

    SearchResultSearchClickListener(SearchResultDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchActivity.start(activity, activity.tvGoodsName.getText().toString(), activity.platformType);
        activity.finish();
    }
}
