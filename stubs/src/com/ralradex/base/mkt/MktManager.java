// Stand-in for the marketing-attribution SDK com.ralradex.base.mkt.MktManager: records nothing.
package com.ralradex.base.mkt;

import android.app.Activity;

public class MktManager {
    private static final MktManager INSTANCE = new MktManager();

    private MktManager() {
    }

    public static MktManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void reportLogin(String method, boolean success) {
    }

    public void onPurchaseStarted(String goodType, String goodName, String skuId, int goodNum,
                                  boolean hasPaymentInfo, String paymentChannel, String currency,
                                  boolean success, int amount) {
    }

    public void onPurchaseFinished(String goodType, String goodName, String skuId, int goodNum,
                                   String payWay, String currency, boolean success, int amount) {
    }
}
