/*
 * Thread that prepares a Looper for itself and then blocks in Looper.loop(), handling messages
 * posted to that looper until it is quit.
 */
package com.welsatra.card.vip;

import android.os.Looper;

class LooperThread extends Thread {
    final BcBuyApplication owner;

    LooperThread(BcBuyApplication owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Looper.prepare();

        Looper.loop();
    }
}
