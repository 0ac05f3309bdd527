package com.welsatra.card.vip.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * Takes the registration id JPush hands over after init: reported once through PushManager and
 * kept where PushHelper reads it.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String id = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
            PushManager.onRegistrationIdReceived(id);
            PushManager.storeRegistrationId(context, id);
        }
    }
}
