/*
 * Runs on the timer thread's Handler every 5 seconds. It adds 5000 ms to the owner's onlineMillis,
 * saves the total under the key onlineTime plus the user id, and reposts message 0 to keep the
 * cycle going.
 */
package com.welsatra.card.vip.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.welsatra.card.vip.BcBuyApplication;
import com.welsatra.card.vip.prefs.PreferenceUtils;

class OnlineTimeCallback implements Handler.Callback {
    final OnlineTimeManager owner;

    OnlineTimeCallback(OnlineTimeManager onlineTimeManager) {
        this.owner = onlineTimeManager;
    }

    @Override
    public boolean handleMessage(Message message) {
        OnlineTimeManager onlineTimeManager = this.owner;
        onlineTimeManager.onlineMillis += 5000;
        Log.e("TAG_SDK", this.owner.onlineMillis + "========");
        PreferenceUtils.putString(BcBuyApplication.getAppContext(), "onlineTime" + this.owner.userId, "" + this.owner.onlineMillis);
        // Rescheduling from inside the handler makes the tick repeat on its own; removing message
        // 0, as pause does, is what stops it.
        this.owner.timerHandler.sendEmptyMessageDelayed(0, 5000L);
        return false;
    }
}
