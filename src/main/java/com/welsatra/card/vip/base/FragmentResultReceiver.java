/*
 * Routes each broadcast to its fragment. ACTION_EVENT calls onActionReceived, and any other action
 * calls onResultReceived with the action, the intent's "result" serializable extra, and the
 * intent.
 */
package com.welsatra.card.vip.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welsatra.card.vip.utils.EventType;

class FragmentResultReceiver extends BroadcastReceiver {
    final BaseFragment fragment;
    FragmentResultReceiver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (EventType.ACTION_EVENT.equals(action)) {
            fragment.onActionReceived();
        } else {
            fragment.onResultReceived(action, intent.getSerializableExtra("result"), intent);
        }
    }
}
