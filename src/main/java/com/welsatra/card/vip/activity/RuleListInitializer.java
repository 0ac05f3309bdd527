/*
 * Fills the share rules popup once its content view is inflated. The rule list gets a vertical
 * linear layout manager and an adapter over the FAQ texts.
 */
package com.welsatra.card.vip.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welsatra.card.vip.R;
import com.welsatra.card.vip.adapter.ZeroRuleAdapter;
import com.welsatra.card.vip.utils.PromoTexts;
import com.welsatra.card.vip.widget.popup.ActionPopup;

class RuleListInitializer implements ActionPopup.ActionPopupBuilder.ContentCallback {
    final ShareDialogClickListener parent;

    RuleListInitializer(ShareDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onContentReady(View view) {
        RecyclerView ruleList = (RecyclerView) view.findViewById(R.id.rv_share_rule);
        // A fixed size lets the list skip re-measuring itself when its items change.
        ruleList.setHasFixedSize(true);
        // The parent listener's activity serves as the context for the layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.parent.activity);
        ZeroRuleAdapter adapter = new ZeroRuleAdapter(PromoTexts.getFaqs());
        ruleList.setLayoutManager(layoutManager);
        ruleList.setAdapter(adapter);
    }
}
