/*
 * Delivers one page of order records to MyOrderFragment and advances the presenter's page counter.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.CpsOrderRespon;
import com.welsatra.card.vip.fragments.MyOrderFragment;
import com.welsatra.card.vip.net.bean.OrderReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class OrderPageCallback implements ResultCallback<OrderReqBean, RespBean<CpsOrderRespon>> {
    final MyOrderPresenter presenter;
    final boolean isRefresh;

    OrderPageCallback(MyOrderPresenter presenter, boolean isRefresh) {
        this.presenter = presenter;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(RetryableCall<OrderReqBean, RespBean<CpsOrderRespon>> call, Response<RespBean<CpsOrderRespon>> response) {
        // The counter advances on every response, even one whose data is null, so the next load
        // asks for the following page. A transport failure leaves the counter unchanged, so the
        // same page is asked for again.
        presenter.pageNo += 1;
        // Null data is reported as a failure with no records.
        if (response.body().getData() == null) {
            ((MyOrderFragment) presenter.getValue()).showRecords(false, isRefresh, null);
        } else {
            ((MyOrderFragment) presenter.getValue()).showRecords(true, isRefresh, response.body().getData().getRecords());
        }
    }

    @Override
    public void onFailure(Call<RespBean<CpsOrderRespon>> call, Throwable throwable) {
        ((MyOrderFragment) presenter.getValue()).showRecords(false, isRefresh, null);
    }
}
