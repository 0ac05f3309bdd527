/*
 * Handles the recommendation search started by PddDetailsPresenter.loadRecommended. It removes the
 * product being viewed from the returned list before calling showRecommended.
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.bean.PDDBean;
import com.welsatra.card.vip.fragments.PddDetailsFragment;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;
import com.welsatra.card.vip.net.bean.RespBean;

import java.util.List;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class PddDetailsCallback implements ResultCallback<PddShopSearchReqBean, RespBean<PDDBean>> {
    final PddDetailsPresenter presenter;
    /**
     * The product on screen, to be left out of its own recommendations.
     */
    final long goodsId;

    PddDetailsCallback(PddDetailsPresenter presenter, long goodsId) {
        this.presenter = presenter;
        this.goodsId = goodsId;
    }

    @Override
    public void onResponse(RetryableCall<PddShopSearchReqBean, RespBean<PDDBean>> call, Response<RespBean<PDDBean>> response) {
        List<PDDBean.PddChildBean> list = response.body().getData().getList();
        // A null list is passed to onFailure with the underlying Call.
        if (list == null) {
            onFailure(call.getDelegate(), new Exception("list empty"));
        } else {
            PDDBean.PddChildBean origin = null;
            for (PDDBean.PddChildBean goods : list) {
                // IDs are compared as strings, so goodsId 123 matches "123" but not "0123". Only
                // the first match is removed, and the removal changes the response's own list.
                if (goods.getGoods_id().equals(String.valueOf(goodsId))) {
                    origin = goods;
                    break;
                }
            }
            if (origin != null) {
                list.remove(origin);
            }

            ((PddDetailsFragment) presenter.getValue()).showRecommended(true, list);
        }
    }

    @Override
    public void onFailure(Call<RespBean<PDDBean>> call, Throwable throwable) {
    }
}
