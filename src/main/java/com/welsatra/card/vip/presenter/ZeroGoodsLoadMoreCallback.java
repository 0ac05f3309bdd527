/*
 * Handles replies to ZeroGoodsPresenter.loadMore. A reply with data goes to the fragment's
 * refreshGoods with true; then loadMorePage is advanced by one and the reply's context is saved
 * for the next loadMore. Null data or a failure calls refreshGoods with false and null and leaves
 * both fields as they were, so the next call asks for the same page again.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.fragments.ZeroGoodsListFragment;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.Response;
import retrofit2.Call;

class ZeroGoodsLoadMoreCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final ZeroGoodsPresenter presenter;

    ZeroGoodsLoadMoreCallback(ZeroGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if(response.body().getData() == null){
            ((ZeroGoodsListFragment) presenter.getValue()).refreshGoods(false, null);
        }else {
            ((ZeroGoodsListFragment) presenter.getValue()).refreshGoods(true, response.body().getData().getList());
            // For example, starting from 1, two successful load-mores request pages 1 and 2, and
            // the next one asks for page 3.
            presenter.loadMorePage ++;
            // An exception while reading the context is printed and the earlier context kept, even
            // though the page has already moved on.
            try {
                presenter.loadMoreContext = response.body().getData().getContext();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        ((ZeroGoodsListFragment) presenter.getValue()).refreshGoods(false, null);
    }
}
