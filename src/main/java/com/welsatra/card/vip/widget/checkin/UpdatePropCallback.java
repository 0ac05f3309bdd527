/*
 * Applies the server's answer to a float coin claim. On a response it reloads the ad with the next
 * key, sets the claimed title and confirm text, rebinds the confirm button to just dismiss and
 * hides the hint, so a second tap cannot start another reward video. On failure it logs and shows
 * a network error toast, leaving the confirm button bound to the video.
 */
package com.welsatra.card.vip.widget.checkin;

import android.view.View;
import android.widget.Toast;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.UpdatePropReq;
import com.welsatra.card.vip.net.bean.UpdatePropResp;
import com.ralradex.base.common.log.Logger;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

class UpdatePropCallback implements ResultCallback<UpdatePropReq, RespBean<UpdatePropResp>> {

    final FloatCoinDialog dialog;

    UpdatePropCallback(FloatCoinDialog floatCoinDialog) {
        dialog=floatCoinDialog;
    }

    @Override
    public void onResponse(RetryableCall<UpdatePropReq, RespBean<UpdatePropResp>> call, Response<RespBean<UpdatePropResp>> response) {
        dialog.updateAdKey(dialog.nextAdKey);
        dialog.setTitleText("恭喜获得");
        dialog.setConfirmText("确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setHintVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<RespBean<UpdatePropResp>> call, Throwable t) {
        Logger.error(t.getMessage(), t);
        Toast.makeText(dialog.rootView.getContext(), "网络异常", Toast.LENGTH_LONG).show();
    }
}
