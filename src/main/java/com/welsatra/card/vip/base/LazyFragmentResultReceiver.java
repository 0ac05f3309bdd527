package com.welsatra.card.vip.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welsatra.card.vip.utils.EventType;

import java.io.Serializable;

class LazyFragmentResultReceiver extends BroadcastReceiver {
    final BaseLazyFragment fragment;
    LazyFragmentResultReceiver(BaseLazyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // ACTION_EVENT goes to onActionReceived; any other action counts as a result.
        if (EventType.ACTION_EVENT.equals(action)) {
            fragment.onActionReceived();
        } else {
            Serializable result = intent.getSerializableExtra("result");
            // Both result hooks are called for every result, the second one also getting the
            // extra as a String.
            fragment.onResultReceived(action, result, intent);
            fragment.onOpenResult(action, intent.getStringExtra("result"), result, intent);
        }
    }
}
