/*
 * Finishes a red packet claim. On a response it opens the result dialog first, then removes the
 * loading overlay, closes the entry dialog and clears the controller's reference. On failure it
 * removes the overlay but keeps the entry dialog open with its button still active, logs the error
 * and shows a network error toast.
 */
package com.welsatra.card.vip.widget.checkin;

import android.widget.Toast;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;
import com.ralradex.base.common.log.Logger;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class RedPacketUpdateCallback implements ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> {

    final RedPacketController owner;

    RedPacketUpdateCallback(RedPacketController redPacketController) {
        owner=redPacketController;
    }

    @Override
    public void onResponse(RetryableCall<UpdatePropReq, RespBean<UpdatePropResp>> call, Response<RespBean<UpdatePropResp>> response) {
        owner.showResultDialog();
        if (owner.entryDialog != null) {
            owner.entryDialog.dismissProgress();
            owner.entryDialog.dismiss();
            owner.entryDialog = null;
        }
    }

    @Override
    public void onFailure(Call<RespBean<UpdatePropResp>> call, Throwable t) {
        if (owner.entryDialog != null) {
            owner.entryDialog.dismissProgress();
        }
        Logger.error(t.getMessage(), t);
        Toast.makeText(owner.context, "网络异常", Toast.LENGTH_LONG).show();
    }
}
