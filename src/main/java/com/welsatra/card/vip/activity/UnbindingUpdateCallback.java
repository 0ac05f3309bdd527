/*
 * Wraps an update callback so that the service connection is unbound as soon as an update ends,
 * whether it succeeds or fails. Every event is then passed on to the wrapped callback, if one was
 * given, so a null next callback is allowed.
 */
package com.welsatra.card.vip.activity;

import android.content.Context;

import com.ralradex.base.common.log.Logger;

class UnbindingUpdateCallback implements UpdateService.UpdateCallback {
    final UpdateService.ServiceHolder serviceCallback;
    final UpdateService.UpdateCallback nextCallback;
    final Context context;

    UnbindingUpdateCallback(UpdateService.ServiceHolder serviceCallback, UpdateService.UpdateCallback nextCallback, Context context) {
        this.serviceCallback = serviceCallback;
        this.nextCallback = nextCallback;
        this.context = context;
    }

    @Override
    public void onUpdateSuccess(String filePath) {
        try {
            // Unbinding happens before forwarding. Any throwable, such as unbinding a connection
            // that is no longer bound, is only logged, so the wrapped callback still runs.
            context.unbindService(serviceCallback.connection);
        } catch (Throwable t) {
            Logger.logError("解绑失败", t.getMessage());
        }
        if (nextCallback != null) {
            nextCallback.onUpdateSuccess(filePath);
        }
    }

    @Override
    public void error() {
        try {
            context.unbindService(serviceCallback.connection);
        } catch (Throwable t) {
            Logger.logError("解绑失败", t.getMessage());
        }
        if (nextCallback != null) {
            nextCallback.error();
        }
    }

    @Override
    public void start() {
        // Start and progress events leave the binding in place; only the two ending events release
        // it.
        if (nextCallback != null) {
            nextCallback.start();
        }
    }

    @Override
    public void update(int rate) {
        if (nextCallback != null) {
            nextCallback.update(rate);
        }
    }
}
