/*
 * Handles the dialog button that starts opening the Taobao platform from the spike details page.
 * When a goods id is known, it reports the click; if the fragment arguments also carry a page or
 * view, it reports that source first. Then, if a Taobao id is already bound, it dismisses the
 * dialog and posts message 1 with the tag to the fragment's handler. Otherwise it opens the
 * binding dialog activity.
 */
package com.welsatra.card.vip.fragments;

import android.os.Message;
import android.view.View;

import com.welsatra.card.vip.activity.BindTbDialogActivity;
import com.welsatra.card.vip.manager.UserManager;
import com.ralradex.analytics.event.EventReportor;

import lib.ui.dialog.DialogBuilder;

class BindTbClickListener implements View.OnClickListener {
    final TaobaoSpikeDetailsFragment fragment;
    final DialogBuilder action;
    final String tag;

    BindTbClickListener(TaobaoSpikeDetailsFragment fragment, DialogBuilder action, String tag) {
        this.fragment = fragment;
        this.action = action;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (fragment.goodsId != null) {
            if (fragment.getArguments() != null) {
                String promotionPage, view;
                promotionPage = fragment.getArguments().getString("page", null);
                view = fragment.getArguments().getString("view", null);
                // Either value alone is enough, and the missing one is passed as null.
                if (promotionPage != null || view != null) {
                    EventReportor.GoodsDetailEvents.clickOpenPlatformFromPage(fragment.goodsId, "tb", promotionPage, view);
                }
            }
            EventReportor.GoodsDetailEvents.clickStartOpenPlatform(fragment.goodsId, "tb");
        }
        if (UserManager.getInstance().hasTbUid()) {
            action.dismiss();
            Message msg = fragment.handler.obtainMessage(1, tag);
            fragment.handler.sendMessage(msg);
        } else {
            fragment.openActivity(BindTbDialogActivity.class);
        }
    }
}
