/*
 * Handler that turns a message's URL string into a full auth URL, shows the loading view for the
 * fragment's goods and, one second later, runs AuthRunnable with that URL.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

import com.ralradex.base.common.util.TaskExecutor;

import java.util.HashMap;

class TaobaoSpikeUrlHandler extends Handler {
    final TaobaoSpikeDetailsFragment fragment;

    TaobaoSpikeUrlHandler(TaobaoSpikeDetailsFragment taobaoSpikeDetailsFragment) {
        this.fragment =  taobaoSpikeDetailsFragment;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        new HashMap<>();
        String authUrl = "";
        if (message.what == 1) {
            if (message.obj instanceof String) {
                authUrl = (String) message.obj;
                // A value lacking both "http:" and "https:", such as one starting with "//", gets
                // "https:" prepended.
                if (!authUrl.contains("http:") && !authUrl.contains("https:")) {
                    authUrl = "https:" + authUrl;
                }
            }
        }
        // Loading is shown and AuthRunnable posted for every message; when what is not 1 or obj is
        // not a String, the URL passed is "".
        fragment.showLoading(this.fragment.goodsDetail, "tb");
        TaskExecutor.postDelayed(new AuthRunnable(this, authUrl), 1000L);
    }
}
