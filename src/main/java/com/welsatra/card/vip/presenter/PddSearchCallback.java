/*
 * Returns one platform's search result to SearchPresenter, which decides paging and the view
 * update. A failure only shows the load error.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class PddSearchCallback implements ResultCallback<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SearchPresenter presenter;
    final String keyword;
    final boolean isRefresh;

    PddSearchCallback(SearchPresenter presenter, String keyword, boolean isRefresh) {
        this.presenter = presenter;
        this.keyword = keyword;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(RetryableCall<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // The keyword captured when the request was built and a fixed platform label go with the
        // data. SearchPresenter uses the label only when it reports a refreshed search.
        presenter.onSearchResult(keyword, response.body().getData(), isRefresh, "拼多多");
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable throwable) {
        presenter.showLoadError();
    }
}
