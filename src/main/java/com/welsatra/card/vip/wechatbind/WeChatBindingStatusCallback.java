/*
 * Reports the outcome of the unbindWeChat request started by checkBinding. Every outcome goes
 * through listener.onSuccess: "succeed" for a body code of 0, and "fail" for any other code or a
 * transport failure. listener.onFailure is never called here.
 */
package com.welsatra.card.vip.wechatbind;

import com.welsatra.card.vip.bean.WeChatBindingResp;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.wechatbind.WeChatBindingManager.BindingListener;

import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;

import retrofit2.Call;
import retrofit2.Response;

class WeChatBindingStatusCallback implements ResultCallback<Object, RespBean<WeChatBindingResp>> {

    final WeChatBindingManager manager;
    final BindingListener listener;

    WeChatBindingStatusCallback(WeChatBindingManager manager, BindingListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<WeChatBindingResp>> call,
                           Response<RespBean<WeChatBindingResp>> response) {
        if (response.body().getCode() == 0) {
            if (listener != null) {
                listener.onSuccess("succeed");
            }
        } else {
            if (listener != null) {
                listener.onSuccess("fail");
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<WeChatBindingResp>> call, Throwable t) {
        if (listener != null) {
            listener.onSuccess("fail");
        }
    }
}
