/*
 * Links the delegate fragment's binding steps to the bridge: starting a bind calls the bridge's
 * WeChat bind with a result callback, and a check schedules a state check.
 */
package com.welsatra.card.vip.dialogs;

import com.ralradex.base.common.util.TaskExecutor;
import com.ralradex.base.common.fragment.DelegateFragment;

class FragmentCallback implements DelegateFragment.Callback {


    final JsBridge owner;
    final String key;

    FragmentCallback(JsBridge owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onBindStart() {
        owner.bindWechat(owner.webView.getContext(), new BindWechatCallback(this));
    }

    @Override
    public void onBindCheck() {
        // BindWechatCheckTask runs after 6000 ms rather than immediately.
        TaskExecutor.postDelayed(new BindWechatCheckTask(this), 6000);
    }
}
