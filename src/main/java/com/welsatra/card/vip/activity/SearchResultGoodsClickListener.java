/*
 * Click handler that opens the detail screen for the activity's goods, reports a clipboard
 * goods-detail click with the platform goods id, then closes the dialog. activity.goods must be
 * set before any click.
 */
package com.welsatra.card.vip.activity;

import android.view.View;

import com.ralradex.analytics.event.EventReportor;

class SearchResultGoodsClickListener implements View.OnClickListener {

    final SearchResultDialogActivity activity;

    SearchResultGoodsClickListener(SearchResultDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MultiPlatformGoodsDetailActivity.start(activity, activity.goods.getGoodsId(), activity.goods.getContext());
        EventReportor.ClipboardEvents.clickClipboardGoodDetail(activity.goods.getPlatformGoodsId());
        activity.finish();
    }

}
