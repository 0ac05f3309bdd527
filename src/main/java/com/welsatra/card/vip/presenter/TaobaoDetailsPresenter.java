/*
 * Requests goods recommended for one product by its platform ID, and lets TaobaoDetailsCallback
 * show them.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.TaobaoDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.TbRecommendedReq;

import net.torbeto.ServiceCall;

public class TaobaoDetailsPresenter extends ViewWrapper<TaobaoDetailsFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public TaobaoDetailsPresenter(@NonNull TaobaoDetailsFragment wrapper) {
        super(wrapper);
    }

    public void loadRecommended(long goodsId) {
        TbRecommendedReq req = new TbRecommendedReq();
        // The numeric ID is sent as its decimal string, so 456 becomes "456".
        req.setPlatformGoodsId(String.valueOf(goodsId));
        // Only the first page of 10 is ever requested, and no paging state is kept.
        req.setPageNo(1);
        req.setPageSize(10);
        goodsApi.getTbRecommendGoods(req).enqueue(new TaobaoDetailsCallback(this));
    }
}
