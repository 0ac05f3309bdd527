/*
 * Handles the result of the WeChat login started by WeChatBindingManager.login. A non-null result
 * is treated as the authorization code and sent on through manager.bind, together with
 * DEFAULT_APPID. A null result, or a library failure, goes to listener.onFailure: "3" for a null
 * result, and the library's own string for a failure.
 */
package com.welsatra.card.vip.wechatbind;

import com.welsatra.card.vip.bean.WeChatBindingParams;
import com.welsatra.card.vip.wechatbind.WeChatBindingManager.BindingListener;
import com.brett.wechatlib.utils.WeChatHelper;
import com.ralradex.base.common.log.Logger;

class WeChatLoginCallback implements WeChatHelper.LoginCallback {

    final WeChatBindingManager manager;
    final BindingListener listener;

    WeChatLoginCallback(WeChatBindingManager manager, BindingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResult(String result) {
        // Marks that a result came back, whether or not a code was present.
        manager.state = "5";
        if (result != null) {
            WeChatBindingParams params = new WeChatBindingParams();
            params.setCode(result);
            params.setAppId(WeChatBindingManager.DEFAULT_APPID);
            manager.bind(params, listener);
            Logger.debug("微信登录返回码:code= " + result);
        } else {
            if (listener != null) {
                listener.onFailure("3");
            }
            Logger.debug("微信未绑定成功,code==null");

        }

    }

    @Override
    public void onFailed(String s) {
        if (listener != null) {
            listener.onFailure(s);
        }
        Logger.debug("微信未绑定成功");
    }
}
