/*
 * Runs after a binding flow returns, reads the binding manager's current state and answers the
 * page in just one case.
 */
package com.welsatra.card.vip.dialogs;

import com.welsatra.card.vip.wechatbind.WeChatBindingManager;
import com.ralradex.base.common.log.Logger;

class BindWechatCheckTask implements Runnable {

    final FragmentCallback parent;

    BindWechatCheckTask(FragmentCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Logger.debug("调用bindWechatAccount：onReturn");
        String state = WeChatBindingManager.getInstance().getState();
        // State "4" is reported as stateCode "3"; any other state, including null, sends nothing
        // from this task.
        if ("4".equals(state)) {
            parent.owner.postCallback(parent.key, null, new BridgeResponse()
                    .put("stateCode", "3"));
        }
    }
}
