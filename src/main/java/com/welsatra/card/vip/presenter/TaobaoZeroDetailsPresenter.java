/*
 * Requests recommended goods for one product on TaobaoZeroDetailsFragment, using the same endpoint
 * and request shape as TaobaoDetailsPresenter. TaobaoZeroDetailsCallback shows the result.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.TaobaoZeroDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.TbRecommendedReq;

import net.torbeto.ServiceCall;

public class TaobaoZeroDetailsPresenter extends ViewWrapper<TaobaoZeroDetailsFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);


    public TaobaoZeroDetailsPresenter(@NonNull TaobaoZeroDetailsFragment wrapper) {
        super(wrapper);
    }

    public void loadRecommended(long goodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        req.setPlatformGoodsId(String.valueOf(goodsId));
        // Always asks for page 1 with 10 items. The ID goes as its decimal string, so 789 is sent
        // as "789".
        req.setPageNo(1);
        req.setPageSize(10);
        goodsApi.getTbRecommendGoods(req).enqueue(new TaobaoZeroDetailsCallback(this));
    }
}
