/*
 * Handles the recommendation search started by JdDetailsPresenter.loadRecommended. It takes the
 * returned goods list, drops the item whose skuId matches the product being viewed, and gives the
 * rest to showRecommendedList. A null list and a transport failure both end in
 * showRecommendedList(false, null).
 */
package com.welsatra.card.vip.presenter;

import com.welsatra.card.vip.fragments.JdDetailsFragment;
import com.welsatra.card.vip.net.bean.RespBean;
import com.welsatra.card.vip.net.bean.jd.GoodsResp;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchReqBean;
import com.welsatra.card.vip.net.bean.jd.JdShopSearchRespBean;

import java.util.List;

import net.torbeto.RetryableCall;
import net.torbeto.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

class JdDetailsCallback implements ResultCallback<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> {
    final JdDetailsPresenter presenter;
    /**
     * The product already on screen, kept so it can be left out of its own recommendations.
     */
    final long skuId;

    JdDetailsCallback(JdDetailsPresenter presenter, long skuId) {
        this.presenter = presenter;
        this.skuId = skuId;
    }

    @Override
    public void onResponse(RetryableCall<JdShopSearchReqBean, RespBean<JdShopSearchRespBean>> call, Response<RespBean<JdShopSearchRespBean>> response) {
        List<GoodsResp> list = response.body().getData().getList();
        // A null list is routed through onFailure with the underlying Call, while an empty list is
        // still shown as a success.
        if (list == null) {
            onFailure(call.getDelegate(), new Exception("list empty"));
        } else {
            GoodsResp origin = null;
            // Only the first match is removed: skuIds [5, 7, 7] with skuId 7 leave [5, 7]. The
            // removal changes the response's own list.
            for (GoodsResp goods : list) {
                if (goods.getSkuId() == skuId) {
                    origin = goods;
                    break;
                }
            }
            if (origin != null) {
                list.remove(origin);
            }

            ((JdDetailsFragment) presenter.getValue()).showRecommendedList(true, list);
        }
    }

    @Override
    public void onFailure(Call<RespBean<JdShopSearchRespBean>> call, Throwable throwable) {
        ((JdDetailsFragment) presenter.getValue()).showRecommendedList(false, null);
    }
}
