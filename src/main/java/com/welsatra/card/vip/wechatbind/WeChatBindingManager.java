/*
 * Singleton that drives WeChat binding. login starts the WeChat authorization through WeChatHelper
 * with a WeChatLoginCallback. That callback turns the returned code into bind, whose result comes
 * back through WeChatBindingCallback. checkBinding uses WeChatBindingStatusCallback instead. The
 * state field is written by this class and by WeChatLoginCallback to mark progress.
 */
package com.welsatra.card.vip.wechatbind;

import android.content.Context;

import com.welsatra.card.vip.bean.WeChatBindingParams;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.UserApi;
import com.welsatra.card.vip.manager.OnlineParamsManager;
import com.brett.wechatlib.utils.WeChatHelper;
import com.ralradex.base.common.log.Logger;

import net.torbeto.ServiceCall;

public class WeChatBindingManager {

    /**
     * Fallback when the online config has no "wxAppId". WeChatLoginCallback always sends this
     * constant as the appId.
     */
    static final String DEFAULT_APPID = "YOUR_WECHAT_APP_ID";
    private UserApi api;
    /**
     * Set to "4" when login starts and to "5" once WeChatLoginCallback receives a result.
     */
    String state;

    public String getState() {
        return state;
    }

    private WeChatBindingManager() {
        api = ServiceCall.create(UserApi.class, ApiClient.getInstance().getDefaultRetrofit(),
                ApiErrorHandler.class);
    }

    public void login(final Context context, final BindingListener listener) {
        try {
            state = "4";
            WeChatHelper.login(context,
                    OnlineParamsManager.getInstance().getConfigValue("wxAppId", String.class, DEFAULT_APPID),
                    new WeChatLoginCallback(this, listener));

        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
    }

    public void checkBinding(final Context context, final BindingListener listener) {
        // Sends the UserApi unbindWeChat request and reports the outcome through
        // WeChatBindingStatusCallback's onSuccess states.
        api.unbindWeChat().enqueue(new WeChatBindingStatusCallback(this, listener));
    }

    public void bind(WeChatBindingParams params, BindingListener listener) {
        api.bindWeChat(params).enqueue(new WeChatBindingCallback(this, listener));
    }

    public void launchWeChat(final Context context, String appId, String scope, String state) {
        WeChatHelper.launch(context, appId, scope, state);
    }

    public static WeChatBindingManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public interface BindingListener {
        void onSuccess(String state);

        void onFailure(String state);
    }

    /**
     * JVM class initialization creates the single instance on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final WeChatBindingManager INSTANCE = new WeChatBindingManager();
    }

}
