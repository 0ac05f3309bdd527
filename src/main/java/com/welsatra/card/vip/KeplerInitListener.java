/*
 * Result callback for the Kepler SDK's asynchronous initialisation; each outcome only writes an
 * error-level log line under the tag Kepler.
 */
package com.welsatra.card.vip;

import android.util.Log;

import com.kepler.jd.Listener.AsyncInitListener;

class KeplerInitListener implements AsyncInitListener {
    final BcBuyApplication application;

    KeplerInitListener(BcBuyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess() {
        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
    }

    @Override
    public void onFailure() {
        // The failure text tells the reader to check the lib project's resource references and
        // whether the package name and signing certificate match the registration.
        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查 lib 工程资源引用；包名,签名证书是否和注册一致");
    }
}
