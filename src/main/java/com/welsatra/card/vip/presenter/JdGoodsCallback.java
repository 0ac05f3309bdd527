/*
 * Reports a JD goods detail reply from GoodsDetailsPresenter.loadJdGoods to the view's
 * showJdDetails. Data present gives true with the data; null data or a failed call gives false
 * with null. The exception is an ApiException with code 50001, which calls checkClipboard instead
 * and shows no detail result.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.jd.GoodsReq;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import net.torbeto.ApiException;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class JdGoodsCallback implements ResultCallback<GoodsReq, RespBean<GoodsResp>> {
    final GoodsDetailsPresenter presenter;

    JdGoodsCallback(GoodsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsReq, RespBean<GoodsResp>> call, Response<RespBean<GoodsResp>> response) {
        if (response.body().getData() == null) {
            presenter.getValue().showJdDetails(false, null);
            return;
        }
        presenter.getValue().showJdDetails(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<GoodsResp>> call, Throwable e) {
        // The instanceof test keeps other throwables away from the cast and sends them to the
        // plain failure path.
        if (e instanceof ApiException && ((ApiException) e).code() == 50001) {
            presenter.getValue().checkClipboard();
            return;
        }
        presenter.getValue().showJdDetails(false, null);
    }
}
