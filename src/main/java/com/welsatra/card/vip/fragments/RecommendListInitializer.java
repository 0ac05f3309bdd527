/*
 * Fills a popup's recommend_list RecyclerView with the notice texts from PromoTexts, one row per
 * notice in a vertical linear list. It uses the FiftyMoneyShopDetailsFragment's Activity for the
 * layout manager, and runs when ActionPopup reports its content view ready.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.utils.PromoTexts;
import com.welsatra.card.vip.widget.popup.ActionPopup;

import java.util.List;

/** Callback: fills the popup's list with the notice texts. */
class RecommendListInitializer implements ActionPopup.ActionPopupBuilder.ContentCallback {

    final FiftyMoneyShopDetailsFragment fragment;

    RecommendListInitializer(FiftyMoneyShopDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentReady(View view) {
        List textList = PromoTexts.getNotices();
        RecyclerView list = view.findViewById(R.id.recommend_list);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        list.setAdapter(new TextListAdapter(this, textList));
    }
}
