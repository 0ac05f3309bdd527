/*
 * Reports a WeChat binding result to the page, using the bridge and request key held by the parent
 * FragmentCallback.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.wechatbind.WeChatBindingManager;
import com.ralradex.base.common.log.Logger;

class BindWechatCallback implements WeChatBindingManager.BindingListener {

    final FragmentCallback parent;

    BindWechatCallback(FragmentCallback parent) {
        this.parent = parent;
    }

    /**
     * Success sends no reply to the page.
     */
    @Override
    public void onSuccess(String s) {
    }

    @Override
    public void onFailure(String s) {
        Logger.debug("调用bindWechatAccount：result is " + s);
        // The raw result string goes back to the page as stateCode.
        parent.owner.postCallback(parent.key, null, new BridgeResponse()
                .put("stateCode", s));
    }
}
