/*
 * Receives device info through a callback and registers its idfa value as the global parameter
 * "idfa" through Analytics.setGlobalParam.
 */
package com.welsatra.card.vip;

import com.ralradex.analytics.Analytics;
import com.ralradex.base.common.device.DeviceInfo;

class IdfaParamCallback implements DeviceInfo.DeviceInfoCallback {
    final BcBuyApplication application;

    IdfaParamCallback(BcBuyApplication application) {
        this.application = application;
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo) {
        Analytics.setGlobalParam("idfa", deviceInfo.getIdfa());
    }
}
