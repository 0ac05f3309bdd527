/*
 * Receives the server's package-update reply requested by UpdateHelper.checkUpdate. In both the
 * success and failure paths it dismisses the loading dialog, then passes the result and the
 * original fromUser flag to UpdateHelper.deliverUpdateResult.
 */
package com.welsatra.card.vip.manager;

import android.content.Context;

import com.welsatra.card.vip.bean.PkgUpdateBean;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.widget.ProgressDialog;

import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;

import retrofit2.Call;
import retrofit2.Response;

final class UpdateCheckCallback implements ResultCallback<Object, RespBean<PkgUpdateBean>> {
    final ProgressDialog loadingDialog;
    final Context context;
    final boolean fromUser;

    UpdateCheckCallback(ProgressDialog dialog, Context context, boolean fromUser) {
        this.loadingDialog = dialog;
        this.context = context;
        this.fromUser = fromUser;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<PkgUpdateBean>> call, Response<RespBean<PkgUpdateBean>> response) {
        this.loadingDialog.dismiss();
        // Any response counts as server success here; if the body carries null data,
        // showUpdateResult takes the same no-update branch as a failure.
        UpdateHelper.deliverUpdateResult(this.context, true, response.body().getData(), this.fromUser);
    }

    @Override
    public void onFailure(Call<RespBean<PkgUpdateBean>> call, Throwable throwable) {
        this.loadingDialog.dismiss();
        UpdateHelper.deliverUpdateResult(this.context, false, null, this.fromUser);
    }
}
