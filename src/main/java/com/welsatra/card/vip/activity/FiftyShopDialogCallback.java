/*
 * Fills the notice popup built by FiftyShopInAggregateActivity.showDialog. Once the content view
 * exists, it lists the PromoTexts notices in the popup's R.id.rv with a vertical
 * LinearLayoutManager.
 */
package com.welsatra.card.vip.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.PromoTexts;
import com.welsatra.card.vip.widget.popup.ActionPopup;

import java.util.List;

class FiftyShopDialogCallback implements ActionPopup.ActionPopupBuilder.ContentCallback {

    final FiftyShopInAggregateActivity activity;

    FiftyShopDialogCallback(FiftyShopInAggregateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentReady(View content) {
        List items = PromoTexts.getNotices();
        RecyclerView rv = (RecyclerView) content.findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter receives this callback, not the activity, as its owner.
        TextListAdapter adapter = new TextListAdapter(this, items);
        rv.setAdapter(adapter);
    }
}
