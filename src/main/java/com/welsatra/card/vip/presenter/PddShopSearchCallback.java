package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.PDDBean;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands a PDD search page to the list with the server code; the list decides what counts as
 * success. A failed request shows the error text.
 */
class PddShopSearchCallback implements ResultCallback<PddShopSearchReqBean, RespBean<PDDBean>> {
    final PddShopPresenter presenter;
    final String keyword;

    PddShopSearchCallback(PddShopPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(RetryableCall<PddShopSearchReqBean, RespBean<PDDBean>> call, Response<RespBean<PDDBean>> response) {
        presenter.getValue().onSearchResult(keyword, response.body().getData(), response.body().getCode());
    }

    @Override
    public void onFailure(Call<RespBean<PDDBean>> call, Throwable throwable) {
        presenter.getValue().search("加载失败,请重试!");
    }
}
