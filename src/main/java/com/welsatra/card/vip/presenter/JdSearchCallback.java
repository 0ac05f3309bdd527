/*
 * Passes one platform's search result back to SearchPresenter, which handles paging and the view
 * update. A failure only triggers showLoadError.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class JdSearchCallback implements ResultCallback<JdShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> {
    final SearchPresenter presenter;
    final String keyword;
    final boolean isRefresh;

    JdSearchCallback(SearchPresenter presenter, String keyword, boolean isRefresh) {
        this.presenter = presenter;
        this.keyword = keyword;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(RetryableCall<JdShopSearchReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // The keyword and refresh flag are the values captured when the request was built. The
        // fixed platform label tags the search report that SearchPresenter makes on a refresh.
        presenter.onSearchResult(keyword, response.body().getData(), isRefresh, "京东");
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable throwable) {
        presenter.showLoadError();
    }
}
