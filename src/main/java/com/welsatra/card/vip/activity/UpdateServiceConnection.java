/*
 * Hands the update callback to the bound service. When the binder arrives it is cast to the update
 * binder and given the callback, so that progress and results reach the caller. A binder of any
 * other type would fail the cast.
 */
package com.welsatra.card.vip.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class UpdateServiceConnection implements ServiceConnection {
    final UpdateService.ServiceHolder serviceCallback;
    final UpdateService.UpdateCallback updateCallback;

    UpdateServiceConnection(UpdateService.ServiceHolder serviceCallback, UpdateService.UpdateCallback updateCallback) {
        this.serviceCallback = serviceCallback;
        this.updateCallback = updateCallback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        ((UpdateService.UpdateBinder) iBinder).setCallback(this.updateCallback);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
