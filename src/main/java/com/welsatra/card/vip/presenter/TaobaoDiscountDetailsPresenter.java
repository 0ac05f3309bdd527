/*
 * Asks for recommended goods related to one product and routes the reply to
 * TaobaoDiscountDetailsCallback, which updates the wrapped fragment. The request is always page 1
 * with 10 items. The API proxy is made once per presenter via ServiceCall, with the default
 * Retrofit instance and ApiErrorHandler.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.TaobaoDiscountDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.TbRecommendedReq;
import net.torbeto.ServiceCall;

public class TaobaoDiscountDetailsPresenter extends ViewWrapper<TaobaoDiscountDetailsFragment> {
    private MainApi recommendApi = ServiceCall.create(MainApi.class, ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);
    public TaobaoDiscountDetailsPresenter(@NonNull TaobaoDiscountDetailsFragment activity) {
        super(activity);
    }

    public void loadRecommended(long goodId){
        TbRecommendedReq tbRecommendedReq = new TbRecommendedReq();
        // The long id is sent as a decimal string; for example, 987 becomes "987".
        tbRecommendedReq.setPlatformGoodsId(String.valueOf(goodId));
        tbRecommendedReq.setPageNo(1);
        tbRecommendedReq.setPageSize(10);
        recommendApi.getTbRecommendGoods(tbRecommendedReq).enqueue(new TaobaoDiscountDetailsCallback(this));
    }

}
