/*
 * Adapts KsSplashScreenAd interaction callbacks to a SplashShowListener. Both show end and skip
 * report onDismiss, and a null listener turns every callback into a no-op.
 */
package com.welsatra.ads.splash

import com.kwad.sdk.api.KsSplashScreenAd

class KsSplashInteractionListener(private val listener: SplashShowListener?) :
    KsSplashScreenAd.SplashScreenAdInteractionListener {
    override fun onAdClicked() {
        listener?.onClick()
    }

    override fun onAdShowEnd() {
        listener?.onDismiss()
    }

    override fun onAdShowError(code: Int, msg: String?) {
        listener?.onFail(code, msg)
    }

    override fun onAdShowStart() {
        listener?.onAdShow()
    }

    override fun onSkippedAd() {
        listener?.onDismiss()
    }
}
