/*
 * Handles the property update response using the data version as a concurrency check. The server's
 * dataVer is always stored, and a non-zero code resends the same request carrying that new
 * version. Success and failure both release utilHelper, which PropUpdateTask acquired, and forward
 * the outcome to the caller's callback. The retry path returns without releasing it.
 */
package com.welsatra.card.vip.manager;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class PropUpdateCallback implements ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> {
    final PropUpdateTask task;

    PropUpdateCallback(PropUpdateTask propUpdateTask) {
        this.task = propUpdateTask;
    }

    @Override
    public void onResponse(RetryableCall<UpdatePropReq, RespBean<UpdatePropResp>> retryableCall, Response<RespBean<UpdatePropResp>> h) {
        // A missing body or missing data goes through onFailure, so utilHelper is still released
        // and the caller is notified.
        if (h.body() == null || h.body().getData() == null) {
            onFailure(retryableCall.getDelegate(), new RuntimeException("data is null"));
            return;
        }
        // Stored before the code is checked, so the retry carries the server's current version.
        this.task.userManager.userInfo.setDataVer(h.body().getData().getDataVer());
        if (h.body().getCode() != 0) {
            // Retry with the data version returned by the server
            UpdatePropReq updatePropReq = retryableCall.getParam();
            updatePropReq.setDataVer(String.valueOf(this.task.userManager.userInfo.getDataVer()));
            retryableCall.setParam(updatePropReq);
            retryableCall.execute();
            return;
        }
        this.task.userManager.utilHelper.release();
        ResultCallback resultCallback = this.task.callback;
        if (resultCallback != null) {
            resultCallback.onResponse(retryableCall, h);
        }
    }

    @Override
    public void onFailure(Call<RespBean<UpdatePropResp>> call, Throwable modifier) {
        this.task.userManager.utilHelper.release();
        ResultCallback resultCallback = this.task.callback;
        if (resultCallback != null) {
            resultCallback.onFailure(call, modifier);
        }
    }
}
