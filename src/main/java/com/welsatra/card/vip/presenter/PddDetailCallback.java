/*
 * Reports a Pdd goods detail reply from GoodsDetailsPresenter.loadPddDetail to showPddDetails,
 * passing true and the data when data is present. A body with null data or a failed call reports
 * false with null, but an ApiException carrying code 50001 triggers checkClipboard instead and
 * skips showPddDetails.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.PddDetailReqBean;
import com.welsatra.card.vip.net.bean.PddDetailRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ApiException;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class PddDetailCallback implements ResultCallback<PddDetailReqBean, RespBean<PddDetailRespBean>> {
    final GoodsDetailsPresenter presenter;

    PddDetailCallback(GoodsDetailsPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onResponse(RetryableCall<PddDetailReqBean, RespBean<PddDetailRespBean>> call, Response<RespBean<PddDetailRespBean>> response) {
        // A reply can arrive with no data, and this check reports it as a failure rather than
        // passing null with true.
        if (response.body().getData() == null) {
            presenter.getValue().showPddDetails(false, null);
            return;
        }
        presenter.getValue().showPddDetails(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<PddDetailRespBean>> call, Throwable e) {
        if (e instanceof ApiException && ((ApiException) e).code() == 50001) {
            presenter.getValue().checkClipboard();
            return;
        }
        presenter.getValue().showPddDetails(false, null);
    }
}
