/*
 * Fills the zero-rule popup once its content view exists. It finds the RecyclerView in that view
 * and gives it a vertical linear layout built from the fragment's activity. It also sets an
 * adapter over the FAQ entries from PromoTexts.
 */
package com.welsatra.card.vip.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.ZeroRuleAdapter;
import com.welsatra.card.vip.utils.PromoTexts;
import com.welsatra.card.vip.widget.popup.ActionPopup;

class ZeroRuleViewInitializer implements ActionPopup.ActionPopupBuilder.ContentCallback {
    final TaobaoZeroDetailsFragment fragment;

    ZeroRuleViewInitializer(TaobaoZeroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentReady(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter its own size,
        // so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        ZeroRuleAdapter adapter = new ZeroRuleAdapter(PromoTexts.getFaqs());
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
