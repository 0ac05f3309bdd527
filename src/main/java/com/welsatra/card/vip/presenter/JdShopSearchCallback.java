package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchRespBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Hands a JD search page to the list with the HTTP status, which the list checks for 200 (a body
 * code other than 0 already ends in onFailure). A failed request shows the error text.
 */
class JdShopSearchCallback implements ResultCallback<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> {
    final JdShopPresenter presenter;
    final String keyword;

    JdShopSearchCallback(JdShopPresenter presenter, String keyword) {
        this.presenter = presenter;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(RetryableCall<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> call, Response<RespBean<JdShopSearchRespBean>> response) {
        presenter.getValue().onSearchResult(keyword, response.body().getData(), response.code());
    }

    @Override
    public void onFailure(Call<RespBean<JdShopSearchRespBean>> call, Throwable throwable) {
        presenter.getValue().search("加载失败,请重试!");
    }
}
