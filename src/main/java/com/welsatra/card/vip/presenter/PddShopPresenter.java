package com.welsatra.card.vip.presenter;

import android.support.annotation.NonNull;

import com.welsatra.card.vip.base.ViewWrapper;
import com.welsatra.card.vip.fragments.PddShopFragment;
import com.welsatra.card.vip.net.ApiClient;
import com.welsatra.card.vip.net.ApiErrorHandler;
import com.welsatra.card.vip.net.api.MainApi;
import com.welsatra.card.vip.net.bean.PddShopSearchReqBean;

import net.torbeto.ServiceCall;

/**
 * Runs the PDD search of the older per-platform search list (POST bc/v1/pdd/search).
 */
public class PddShopPresenter extends ViewWrapper<PddShopFragment> {
    private MainApi goodsApi = ServiceCall.create(MainApi.class,
            ApiClient.getInstance().getDefaultRetrofit(), ApiErrorHandler.class);

    public PddShopPresenter(@NonNull PddShopFragment wrapper) {
        super(wrapper);
    }

    /**
     * The fragment reuses one request object, so the keyword is taken now, at send time.
     */
    public void searchGoods(PddShopSearchReqBean req) {
        goodsApi.searchPddGoods(req).enqueue(new PddShopSearchCallback(this, req.getKeyword()));
    }
}
