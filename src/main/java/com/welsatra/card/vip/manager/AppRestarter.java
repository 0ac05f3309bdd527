/*
 * Resets the running session and starts it again: it finishes activities through
 * BaseActivity.finishAll, swaps the user for the empty placeholder, clears bridge memory and
 * several dialog and popup-queue states, then launches MainActivity from the given context.
 */
package com.welsatra.card.vip.manager;

import android.content.Context;
import android.content.Intent;

import com.welsatra.card.vip.MainActivity;
import com.welsatra.card.vip.base.BaseActivity;
import com.welsatra.card.vip.dialogs.JsBridge;
import com.welsatra.card.vip.widget.checkin.CheckInDialog;
import com.welsatra.card.vip.widget.checkin.FirstWxBindDialog;
import com.welsatra.card.vip.widget.checkin.FloatCoinDialog;

public class AppRestarter {
    public static void restartApp(Context context) {
        BaseActivity.finishAll();
        // After this, later UserManager.getUserInfo calls start a fresh fetch of the user.
        UserManager.getInstance().resetUser();
        JsBridge.clearLocalMemory();
        FloatCoinDialog.resetShown();
        CheckInDialog.showLoading();
        FirstWxBindDialog.showOnce();
        PopupQueue.resetAll();
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
