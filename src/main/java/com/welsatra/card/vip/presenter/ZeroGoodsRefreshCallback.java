/*
 * Handles replies to ZeroGoodsPresenter.loadFirstPage. A reply with data goes to the fragment's
 * appendGoods with true; then refreshPage is advanced by one and the reply's context is stored in
 * refreshContext. Null data or a failure calls appendGoods with false and null and changes neither
 * field.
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

class ZeroGoodsRefreshCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final ZeroGoodsPresenter presenter;

    ZeroGoodsRefreshCallback(ZeroGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, Response<RespBean<MultiPlatformGoodsListResp>> response) {
        if(response.body().getData() == null){
            ((ZeroGoodsListFragment) presenter.getValue()).appendGoods(false, null);
        }else {
            ((ZeroGoodsListFragment) presenter.getValue()).appendGoods(true, response.body().getData().getList());
            // For example, from 1 a successful reply makes refreshPage 2, so the next
            // loadFirstPage asks for page 2.
            presenter.refreshPage++;
            // Reading the context is guarded; an exception is printed and the old value kept,
            // after the page has already advanced.
            try {
                presenter.refreshContext = response.body().getData().getContext();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        ((ZeroGoodsListFragment) presenter.getValue()).appendGoods(false, null);
    }
}
