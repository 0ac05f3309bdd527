/*
 * Rotates the profile fragment's banner text: each message shows the next text and posts another
 * message 3000 ms later, so the loop keeps itself running once started.
 */
package com.welsatra.card.vip.fragments;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final MyFragment fragment;

    BannerHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The counter modulo the array length wraps around, so with three texts a counter of 4
        // shows index 1.
        fragment.tvSwitcherBanner.setText(fragment.bannerTexts[fragment.bannerMessageWhat % fragment.bannerTexts.length]);
        fragment.bannerMessageWhat++;
        Message hcMsg = fragment.handler.obtainMessage(fragment.bannerMessageWhat);
        fragment.handler.sendMessageDelayed(hcMsg, 3000);
    }
}
