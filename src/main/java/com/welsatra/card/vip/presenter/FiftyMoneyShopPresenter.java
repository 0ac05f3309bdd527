/*
 * Requests a fixed first page of recommended goods for one product and hands the reply to
 * FiftyMoneyGoodsCallback. That callback receives this presenter so it can reach the wrapped
 * details fragment. The API proxy is built once per presenter through ServiceCall, with the
 * default Retrofit instance and ApiErrorHandler.
 */
package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.FiftyMoneyShopDetailsFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.TbRecommendedReq;
import net.torbeto.ServiceCall;

public class FiftyMoneyShopPresenter extends ViewWrapper<FiftyMoneyShopDetailsFragment> {
    private MainApi recommendApi = ServiceCall.create(MainApi.class, ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);
    public FiftyMoneyShopPresenter(@NonNull FiftyMoneyShopDetailsFragment activity) {
        super(activity);
    }

    public void loadRecommended(long goodId){
        TbRecommendedReq tbRecommendedReq = new TbRecommendedReq();
        // The numeric id is sent as its decimal string, so 12345 becomes "12345".
        tbRecommendedReq.setPlatformGoodsId(String.valueOf(goodId));
        // The page is always 1 with 10 items, and no paging state is kept, so repeated calls fetch
        // the same slice.
        tbRecommendedReq.setPageNo(1);
        tbRecommendedReq.setPageSize(10);
        recommendApi.getTbRecommendGoods(tbRecommendedReq).enqueue(new FiftyMoneyGoodsCallback(this));
    }

}
