/*
 * Receives load results for one entrance's ATNative request and writes them into the StatusHolder
 * that is shared with that entrance's AdEntry, where findLoadedEntry and registerAndLoad read it.
 * It also logs and reports each result.
 */
package com.welsatra.ads.nativead

import com.welsatra.ads.nativead.NativeAdManager.StatusHolder
import com.welsatra.ads.placement.NativeEntrance
import com.welsatra.ads.topon.TopOnManager.AdState.LoadFail
import com.welsatra.ads.topon.TopOnManager.AdState.LoadSuccess
import com.ralradex.base.common.log.Logger
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener

class NativeLoadListener(
    private val statusWrapper: StatusHolder,
    private val entrance: NativeEntrance
) :ATNativeNetworkListener
{
    override fun onNativeAdLoaded() {
        Logger.debug("NewNativeAdManager", "onNativeAdLoaded")
        // Only LoadSuccess makes an entry eligible for findLoadedEntry.
        statusWrapper.adStatus = LoadSuccess
        AdEventLogger.onAdLoaded(entrance.placementId, "native")
    }

    override fun onNativeAdLoadFail(adError: AdError) {
        Logger.debug("NewNativeAdManager", "onNativeAdLoadFail")
        Logger.debug("NewNativeAdManager", adError.fullErrorInfo)
        // LoadFail lets registerAndLoad restart the request on the next readiness check.
        statusWrapper.adStatus = LoadFail
        AdEventLogger.onAdLoadFailed(
            entrance.placementId,
            "native", adError
        )
    }
}
