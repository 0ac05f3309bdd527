/*
 * Forwards the search reply from TaobaoSearchPresenter.search to showSearchResult: true with the
 * body data on a reply, false with null on failure.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.SearchRespBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class SearchCallback implements ResultCallback<Object, RespBean<SearchRespBean>> {
    final TaobaoSearchPresenter presenter;

    SearchCallback(TaobaoSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<Object, RespBean<SearchRespBean>> call, Response<RespBean<SearchRespBean>> response) {
        // No null check is made here, so null data reaches the view with success true.
        presenter.getValue().showSearchResult(true, response.body().getData());
    }

    @Override
    public void onFailure(Call<RespBean<SearchRespBean>> call, Throwable e) {
        presenter.getValue().showSearchResult(false, null);
    }
}
