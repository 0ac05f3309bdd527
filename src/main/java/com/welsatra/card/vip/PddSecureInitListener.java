/*
 * Init callback for JinbaoUtil that only reports the outcome: the pdd flag chooses between a
 * success line and a failure line, both logged at error level under the tag PDDSecure.
 */
package com.welsatra.card.vip;

import android.util.Log;

class PddSecureInitListener implements com.xunmeng.duoduojinbao.JinbaoUtil.IOnInitCallback {
    final BcBuyApplication application;

    PddSecureInitListener(BcBuyApplication application) {
        this.application = application;
    }

    @Override
    public void onInitEnd(boolean pdd) {
        if (pdd) {
            Log.e("PDDSecure", "PDDSecure init onInitEnd Success");
        } else {
            Log.e("PDDSecure", "PDDSecure init onInitEnd  Failed");
        }
    }
}
