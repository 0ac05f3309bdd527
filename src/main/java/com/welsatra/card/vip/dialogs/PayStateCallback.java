/*
 * Forwards a payment result string to the page as state, arriving through the binding listener
 * interface.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.wechatbind.WeChatBindingManager;
import com.ralradex.base.common.log.Logger;

class PayStateCallback implements WeChatBindingManager.BindingListener {

    final JsBridge owner;
    final String key;

    PayStateCallback(JsBridge owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onSuccess(String s) {
        Logger.debug(s);
        // The values succeed, fail and cancel are echoed as given; anything else, including null,
        // is reported as "fail", so the page only sees one of those three.
        if ("succeed".equals(s)) {
            owner.postCallback(key, null, new BridgeResponse().put("state", s));
        } else if ("fail".equals(s)) {
            owner.postCallback(key, null, new BridgeResponse().put("state", s));
        } else if ("cancel".equals(s)) {
            owner.postCallback(key, null, new BridgeResponse().put("state", s));
        } else {
            owner.postCallback(key, null, new BridgeResponse().put("state", "fail"));
        }
    }

    @Override
    public void onFailure(String s) {
    }
}
