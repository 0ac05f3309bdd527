package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.MultiPlatformGoodsListResp;
import com.welsatra.card.vip.fragments.ZeroGoodsListFragment;
import com.welsatra.card.vip.net.bean.GoodsListReqBean;
import com.welsatra.card.vip.net.bean.RespBean;
import net.torbeto.ResultCallback;
import net.torbeto.RetryableCall;
import retrofit2.H;
import retrofit2.d_2;

/**
 * Handles the loadFirstPage request of ZeroGoodsPresenter. Results reach the fragment through
 * appendGoods; missing data and call failure both pass false with a null list.
 */
class ZeroGoodsRefreshCallback implements ResultCallback<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>>{
    final ZeroGoodsPresenter presenter;

    ZeroGoodsRefreshCallback(ZeroGoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(RetryableCall<GoodsListReqBean, RespBean<MultiPlatformGoodsListResp>> call, H<RespBean<MultiPlatformGoodsListResp>> response) {
        if(response.a().getData() == null){
            ((ZeroGoodsListFragment) presenter.getValue()).appendGoods(false, null);
        }else {
            ((ZeroGoodsListFragment) presenter.getValue()).appendGoods(true, response.a().getData().getList());
            // The counter moves before the context read, so a throwing getContext leaves
            // refreshPage advanced and refreshContext unchanged.
            presenter.refreshPage++;
            try {
                presenter.refreshContext = response.a().getData().getContext();
            }catch (Throwable e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(d_2<RespBean<MultiPlatformGoodsListResp>> call, Throwable e) {
        ((ZeroGoodsListFragment) presenter.getValue()).appendGoods(false, null);
    }
}
