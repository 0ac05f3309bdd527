/*
 * Receives the result of the bindWeChat request and reports it to the BindingListener. Every
 * outcome goes through listener.onFailure, with a state string that tells the outcomes apart.
 */
package com.welsatra.card.vip.wechatbind;

import com.welsatra.card.vip.bean.WeChatBindingParams;
import com.welsatra.card.vip.bean.WeChatBindingResp;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.wechatbind.WeChatBindingManager.BindingListener;

import net.torbeto.ApiException;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;

import retrofit2.Call;
import retrofit2.Response;

class WeChatBindingCallback implements ResultCallback<WeChatBindingParams, RespBean<WeChatBindingResp>> {

    final WeChatBindingManager manager;
    final BindingListener listener;

    WeChatBindingCallback(WeChatBindingManager manager, BindingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(RetryableCall<WeChatBindingParams, RespBean<WeChatBindingResp>> call,
                           Response<RespBean<WeChatBindingResp>> response) {
        // A body code of 0 produces state "0"; any other code produces "3".
        if (response.body().getCode() == 0) {
            if (listener != null) {
                listener.onFailure("0");
            }
        } else {
            if (listener != null) {
                listener.onFailure("3");
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<WeChatBindingResp>> call, Throwable t) {
        if (listener != null) {
            // An ApiException passes its numeric code on as the state, for example "401". Any
            // other throwable gives "3".
            if (t instanceof ApiException) {
                // 绑定失败
                listener.onFailure(((ApiException) t).code() + "");
            } else {
                listener.onFailure("3");
            }
        }
    }

}
