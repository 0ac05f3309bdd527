/*
 * Runs the preload loop on its thread: each message preloads (current activity, else the stored
 * context), logs status and reposts itself 30000 ms later, so every extra message starts another
 * chain.
 */
package com.welsatra.ads.topon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class TopOnHandler extends Handler {

    final Context context;

    TopOnHandler(Looper looper, Context context) {
        super(looper);
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        TopOnManager.preload(TopOnManager.getCurrentActivity() == null ? context : TopOnManager.getCurrentActivity());
        TopOnManager.logStatus();
        TopOnManager.handler.sendEmptyMessageDelayed(1, 30000);
    }
}
