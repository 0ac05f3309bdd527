/*
 * Carries one platform's search result back to SearchPresenter, sending success to onSearchResult
 * and failure to showLoadError.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.TaobaoShopSearchReqBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class TaobaoSearchCallback implements ResultCallback<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SearchPresenter presenter;
    /**
     * The request itself is kept, and its search string is read back as the keyword when the
     * result arrives.
     */
    final TaobaoShopSearchReqBean request;
    final boolean isRefresh;

    TaobaoSearchCallback(SearchPresenter presenter, TaobaoShopSearchReqBean request, boolean isRefresh) {
        this.presenter = presenter;
        this.request = request;

        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(RetryableCall<TaobaoShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // A fixed platform label goes with the data for the search report made on a refresh.
        presenter.onSearchResult(request.getSearch(), response.body().getData(), isRefresh, "淘宝");
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable throwable) {
        presenter.showLoadError();
    }
}
