/*
 * Ends the Taobao detail load that GoodsDetailsPresenter.loadTaobaoDetail started. A reply passes
 * true and its data to showTaobaoDetails. A failure passes false with the error message, or calls
 * checkClipboard instead for an ApiException with code 50001.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.TaobaoDetailsBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ApiException;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class TaobaoGoodsDetailCallback implements ResultCallback<Object, RespBean<TaobaoDetailsBean>> {
    final GoodsDetailsPresenter presenter;

    TaobaoGoodsDetailCallback(GoodsDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<TaobaoDetailsBean>> call, Response<RespBean<TaobaoDetailsBean>> response) {
        presenter.getValue().dismissLoadingDialog();
        presenter.getValue().showTaobaoDetails(true, response.body().getData(), null);

    }

    @Override
    public void onFailure(Call<RespBean<TaobaoDetailsBean>> call, Throwable e) {
        // The dismissal comes first so the indicator closes on every failure path, including the
        // early return for code 50001.
        presenter.getValue().dismissLoadingDialog();
        if (e instanceof ApiException && ((ApiException) e).code() == 50001) {
            presenter.getValue().checkClipboard();
            return;
        }
        presenter.getValue().showTaobaoDetails(false, null, e.getMessage());
    }
}
