/*
 * Applies a goods-list reply to a GoodsListFragment and advances the paging state stored in
 * GoodsListPresenter. A reply with data shows its list, moves the page forward and saves the
 * server context for the next non-refresh request. A reply without data, or a failure, shows a
 * failed empty result and leaves paging untouched.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.fragments.GoodsListFragment;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class GoodsListCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final GoodsListPresenter presenter;
    /**
     * Whether the request was a refresh; it is forwarded to showResult and decides whether paging
     * is reset.
     */
    final boolean refresh;

    GoodsListCallback(GoodsListPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        // A body whose data is null is handled the same way as a failure.
        if(response.body().getData() == null){
            ((GoodsListFragment) presenter.getValue()).showResult(false, null, refresh);
        }else {
            ((GoodsListFragment) presenter.getValue()).showResult(true, response.body().getData().getList(), refresh);
            // A refresh is sent as page 1, so the page restarts from 1 before advancing.
            // Failures leave page and context as they were.
            if (refresh) {
                presenter.page = 1;
            }
            // For example, after a refresh the page is set to 1 and then becomes 2, so the next
            // load-more asks for page 2.
            presenter.page++;
            // Reading the context is guarded, so an exception there is printed and the previous
            // context kept, even though the list was already shown and the page already advanced.
            try {
                presenter.context =  response.body().getData().getContext();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        ((GoodsListFragment) presenter.getValue()).showResult(false, null, refresh);
    }
}
