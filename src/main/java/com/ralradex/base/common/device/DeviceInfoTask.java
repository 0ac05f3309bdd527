package com.ralradex.base.common.device;

import android.content.Context;

/**
 * Background job of DeviceInfo.requestDeviceInfo: collects the device info, then hands the same
 * instance to the callback on the worker thread.
 */
class DeviceInfoTask implements Runnable {

    final DeviceInfo deviceInfo;
    final Context context;
    final DeviceInfo.DeviceInfoCallback callback;

    DeviceInfoTask(DeviceInfo deviceInfo, Context context, DeviceInfo.DeviceInfoCallback callback) {
        this.deviceInfo = deviceInfo;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        DeviceInfo info = deviceInfo.collectDeviceInfo(context);
        if (callback != null) {
            callback.onDeviceInfo(info);
        }
    }
}
